/*
 * Dialog fragment holding a list with a loading bar, a close image and a call-to-action area.
 * createViewBinding inflates the layout and confirms each required child. onCreate logs a
 * "redeem_pop" show event, and onViewCreated starts RedeemItemsLoader in the fragment's lifecycle
 * scope. onViewReady posts a UI task to the root view and requests an ad, while onCreateDialog
 * installs RedeemDialogKeyListener to handle the back key.
 */
package ui.promo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ads.AdUnit2;
import app.analytics.ReportHelper;
import app.binding.DownloadListBinding;
import app.util.CoroutineLauncher;
import com.ikeyboard.theme.simple.chat.R;
import dialogs.BaseBindingDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import listeners.ToolbarNavListener;
import analytics.Analytics;
import tracking.RetainNaEvent;

public final class RedeemDialogFragment extends BaseBindingDialogFragment {
    public static final int DEFAULT_VALUE = 0;


    @Override
    public final ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.redeem_dialog_fragment, container, false);
        // Eight children are required and are checked in this order. missingId always holds the id
        // of the lookup just tried, so a failure at ctaLayout reports ctaLayout's resource name.
        int missingId = R.id.appsRV;
        RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, R.id.appsRV);
        if (recyclerView != null) {
            missingId = R.id.closeIV;
            ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.closeIV);
            if (imageView != null) {
                missingId = R.id.contentLayout;
                LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, R.id.contentLayout);
                if (linearLayout != null) {
                    missingId = R.id.ctaLayout;
                    FrameLayout ctaFrame = ViewBindings.findChildViewById(inflate, R.id.ctaLayout);
                    if (ctaFrame != null) {
                        missingId = R.id.listLayout;
                        FrameLayout listFrame = ViewBindings.findChildViewById(inflate, R.id.listLayout);
                        if (listFrame != null) {
                            missingId = R.id.loadingPB;
                            ProgressBar progressBar = ViewBindings.findChildViewById(inflate, R.id.loadingPB);
                            if (progressBar != null) {
                                missingId = R.id.moreAppsTV;
                                TextView moreAppsText = ViewBindings.findChildViewById(inflate, R.id.moreAppsTV);
                                if (moreAppsText != null) {
                                    missingId = R.id.titleTV;
                                    TextView titleText = ViewBindings.findChildViewById(inflate, R.id.titleTV);
                                    if (titleText != null) {
                                        // The root is cast to LinearLayout, so the layout's top
                                        // element has to be one, or the cast throws.
                                        return new DownloadListBinding((LinearLayout) inflate, recyclerView, imageView, linearLayout, ctaFrame, listFrame, progressBar, moreAppsText, titleText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void setupClickListeners() {
        // Each listener is built from this fragment plus an integer argument; the binding must
        // already exist or checkNotNull throws.
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((DownloadListBinding) binding).titleText.setOnClickListener(new com.google.android.material.search.ScreenClickListener(this, 4));
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((DownloadListBinding) binding).emptyImage.setOnClickListener(new ToolbarNavListener(this, 3));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "super.onCreateDialog(savedInstanceState)");
        // Attaching the listener to the Dialog lets RedeemDialogKeyListener see the back key
        // before the dialog's own cancel runs.
        onCreateDialog.setOnKeyListener(new RedeemDialogKeyListener(this));
        return onCreateDialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String str2 = "requireContext()";
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // requireContext() throws if the fragment is detached, while getContext() may return null;
        // only the required context goes to the parameter builder.
        Context requiredContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requiredContext, str2);
        Analytics.reportEventWithParams(context, "redeem_pop", "show", ReportHelper.buildInstalledParams(requiredContext));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The scope handed over is the fragment's own lifecycle scope, not that of its view
        // lifecycle.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new RedeemItemsLoader(this, null), 3);
    }

    @Override
    public void onViewReady() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((DownloadListBinding) viewBinding).rootView.post(new androidx.core.widget.UiTaskRunnable(this, 9));
        RetainNaEvent retainNaEvent = RetainNaEvent.INSTANCE;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The ad for RetainNaEvent is requested against the host activity, so requireActivity()
        // throws if the fragment is not attached.
        AdUnit2.load(retainNaEvent, requireActivity, null, 2, null);
    }
}
