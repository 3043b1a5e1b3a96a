/*
 * Dialog key handler that lets ExitAppDialog react to the back key by finishing its host activity
 * instead of only closing itself.
 */
package ui.promo;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ExitDialogKeyListener implements DialogInterface.OnKeyListener {

    public final ExitAppDialog dialogFragment;

    public ExitDialogKeyListener(ExitAppDialog exitAppDialog) {
        this.dialogFragment = exitAppDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        ExitAppDialog fragment = this.dialogFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Releasing the back key closes the whole activity
        if (keyCode != 4 || event.getAction() != 1) {
            // Key 4 is KEYCODE_BACK and action 1 is ACTION_UP; the press-down and every other key
            // return false and fall through.
            return false;
        }
        // Returning true consumes the release so the dialog does not also run its own back
        // handling.
        fragment.requireActivity().finish();
        return true;
    }
}
