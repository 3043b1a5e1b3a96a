/*
 * Dialog key handler created by RedeemDialogFragment in onCreateDialog. When it handles the key,
 * it sends the user from that dialog on to an ExitAppDialog.
 */
package ui.promo;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;

import dialogs.BaseBindingDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class RedeemDialogKeyListener implements DialogInterface.OnKeyListener {

    public final RedeemDialogFragment redeemFragment;

    public RedeemDialogKeyListener(RedeemDialogFragment redeemDialogFragment) {
        super();
        this.redeemFragment = redeemDialogFragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        RedeemDialogFragment fragment = this.redeemFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Releasing the back key swaps this dialog for the exit dialog
        if (keyCode != 4 || event.getAction() != 1) {
            // Only ACTION_UP of KEYCODE_BACK is handled; returning false leaves the press-down and
            // other keys to the dialog.
            return false;
        }
        BaseBindingDialogFragment exitDialog = new ExitAppDialog();
        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
        // The new dialog is added under the tag "exit" through the parent manager before this one
        // is dismissed, while this fragment is still attached.
        exitDialog.showSafely(parentFragmentManager, "exit");
        // dismissAllowingStateLoss lets the dismissal go through even after the activity's state
        // has been saved.
        fragment.dismissAllowingStateLoss();
        return true;
    }
}
