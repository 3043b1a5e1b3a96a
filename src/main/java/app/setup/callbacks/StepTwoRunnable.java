/*
 * Runnable that switches SetupWizard2Activity to step 2. ChooseKeyboardRunnable posts it 500 ms
 * after opening the chooser.
 */
package app.setup.callbacks;

import com.android.inputmethod.latin.setup.SetupWizard2Activity;

public final class StepTwoRunnable implements Runnable {
    private final SetupWizard2Activity activity;

    public StepTwoRunnable(SetupWizard2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SetupWizard2Activity.showStep(this.activity, 2);
    }
}
