/*
 * Runnable that switches SetupWizard2Activity to step 1 when run, so the switch can be posted or
 * delayed.
 */
package app.setup.callbacks;

import com.android.inputmethod.latin.setup.SetupWizard2Activity;

public final class StepOneRunnable implements Runnable {
    private final SetupWizard2Activity activity;

    public StepOneRunnable(SetupWizard2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SetupWizard2Activity.showStep(this.activity, 1);
    }
}
