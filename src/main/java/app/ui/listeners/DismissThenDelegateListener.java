/*
 * Dialog button callback that first dismisses the dialog and then forwards the click to the
 * delegate given at construction.
 */
package app.ui.listeners;

import androidx.annotation.NonNull;

import dialogs.ActionDialog;
import dialogs.DialogAction;

public final class DismissThenDelegateListener implements ActionDialog.ButtonCallback {

    public DismissThenDelegateListener(ActionDialog.ButtonCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(@NonNull ActionDialog dialog, @NonNull DialogAction action) {
        dialog.dismiss();
        // A null delegate throws NullPointerException here, after the dialog has already been
        // dismissed.
        this.delegate.onClick(dialog, action);
    }

    public final ActionDialog.ButtonCallback delegate;
}
