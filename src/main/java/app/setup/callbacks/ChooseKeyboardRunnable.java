/*
 * Launches the keyboard chooser for a result, with request code 1002 and source "setup", then
 * shows wizard step 2 after 500 ms.
 */
package app.setup.callbacks;

import android.os.Handler;

import com.android.inputmethod.latin.setup.SetupWizard2Activity;
import com.bralerix.ui.ChooseKeyboardActivity;

public final class ChooseKeyboardRunnable implements Runnable {
    private final SetupWizard2Activity activity;

    public ChooseKeyboardRunnable(SetupWizard2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.startActivityForResult(ChooseKeyboardActivity.newIntent(this.activity, "setup"), 1002);
        // Handler() uses the calling thread's Looper, so run needs a thread that has one.
        new Handler().postDelayed(new StepTwoRunnable(this.activity), 500);
    }
}
