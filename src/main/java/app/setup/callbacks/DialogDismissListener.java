/*
 * On dialog dismissal, logs a "set_up1"/"dismiss" event only while the wizard is on step 1, then
 * finishes setup if finishOnDismiss is set. The two checks are independent, so both, either or
 * neither may run.
 */
package app.setup.callbacks;

import android.content.DialogInterface;

import com.android.inputmethod.latin.setup.SetupWizardDialogActivity;
import com.bralerix.event.app.EventLogger;

import setupstate.SetupStatus;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    private final SetupWizardDialogActivity activity;

    public DialogDismissListener(SetupWizardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (this.activity.currentStep == 1) {
            EventLogger.EventParams eventParams = new EventLogger.EventParams();
            // type is "push" when SetupStatus says the setup came from a push, and "normal"
            // otherwise.
            eventParams.bundle.putString("type", SetupStatus.getInstance().fromPush ? "push" : "normal");
            EventLogger.reportEvent("set_up1", "dismiss", "item", eventParams);
        }
        if (this.activity.finishOnDismiss) {
            this.activity.finishSetup();
        }
    }
}
