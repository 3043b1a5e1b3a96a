/*
 * Runnable that shows step 1 of the dialog-style setup wizard, so the step change can be posted
 * for later.
 */
package app.setup.callbacks;

import com.android.inputmethod.latin.setup.SetupWizardDialogActivity;

public final class ShowStepRunnable implements Runnable {
    private final SetupWizardDialogActivity activity;

    public ShowStepRunnable(SetupWizardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SetupWizardDialogActivity.showStep(this.activity, 1);
    }
}
