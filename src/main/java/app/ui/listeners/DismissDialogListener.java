/*
 * Dialog button callback that dismisses the dialog and then passes the same dialog and action on
 * to delegate when delegate is non-null.
 */
package app.ui.listeners;

import androidx.annotation.NonNull;

import dialogs.ActionDialog;
import dialogs.DialogAction;

public final class DismissDialogListener implements ActionDialog.ButtonCallback {

    public DismissDialogListener() {
    }

    @Override
    public final void onClick(@NonNull ActionDialog dialog, @NonNull DialogAction action) {
        // The dialog is dismissed before forwarding, so the delegate receives a dialog that is
        // already dismissed.
        dialog.dismiss();
        ActionDialog.ButtonCallback callback = this.delegate;
        if (callback != null) {
            callback.onClick(dialog, action);
        }

    }

    public final ActionDialog.ButtonCallback delegate = null;
}
