/*
 * Two-button dialog fragment. createViewBinding inflates its layout and checks that both buttons
 * exist, setupClickListeners wires them, onCreateDialog adds ExitDialogKeyListener for the back
 * key, and onCreate logs an "exit_pop" show event. The base class's binding must be set before
 * setupClickListeners runs, because each access is null-checked and throws otherwise.
 */
package ui.promo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.analytics.ReportHelper;
import app.binding.ExitAppDialogFragmentBinding;
import com.google.android.exoplayer2.ui.OkClickListener;
import com.ikeyboard.theme.simple.chat.R;
import dialogs.BaseBindingDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import analytics.Analytics;
import viewholder.ActionClickListener;

public final class ExitAppDialog extends BaseBindingDialogFragment {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.exit_app_dialog_fragment, container, false);
        // missingId moves ahead of each lookup, so the thrown message names whichever button is
        // absent.
        int missingId = R.id.noTV;
        TextView noTextView = ViewBindings.findChildViewById(inflate, R.id.noTV);
        if (noTextView != null) {
            missingId = R.id.okTV;
            TextView okTextView = ViewBindings.findChildViewById(inflate, R.id.okTV);
            if (okTextView != null) {
                return new ExitAppDialogFragmentBinding((FrameLayout) inflate, noTextView, okTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void setupClickListeners() {
        // The binding is re-read and re-checked before each use; a null binding throws here
        // instead of silently leaving a button unwired.
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((ExitAppDialogFragmentBinding) binding).okTV.setOnClickListener(new OkClickListener(this, 3));
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((ExitAppDialogFragmentBinding) binding).noTV.setOnClickListener(new ActionClickListener(this, 1));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "super.onCreateDialog(savedInstanceState)");
        // The listener sits on the Dialog itself, so key events reach ExitDialogKeyListener before
        // the dialog's default handling.
        onCreateDialog.setOnKeyListener(new ExitDialogKeyListener(this));
        return onCreateDialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContext() may be null here, but requireContext() throws instead, and only the
        // required context feeds ReportHelper.buildInstalledParams.
        Context context = getContext();
        Context requiredContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requiredContext, "requireContext()");
        Analytics.reportEventWithParams(context, "exit_pop", "show", ReportHelper.buildInstalledParams(requiredContext));
    }
}
