/*
 * Button callback for an action dialog. It forwards every click to the setup dialog activity's
 * onDialogAction and ignores which dialog fired and which action was pressed.
 */
package app.setup.callbacks;

import androidx.annotation.NonNull;

import com.android.inputmethod.latin.setup.SetupWizardDialogActivity;

import dialogs.ActionDialog;
import dialogs.DialogAction;

public final class DialogActionListener implements ActionDialog.ButtonCallback {
    private final SetupWizardDialogActivity activity;

    public DialogActionListener(SetupWizardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(@NonNull ActionDialog dialog, @NonNull DialogAction action) {
        this.activity.onDialogAction();
    }
}
