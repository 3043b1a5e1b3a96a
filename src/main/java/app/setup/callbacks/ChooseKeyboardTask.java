/*
 * Moves the dialog wizard to step 2 and launches the keyboard chooser for a result with request
 * code 1002, labelled with where the user came from. Before that, a zero-delay empty task is
 * posted on the activity's UI handler, and its run does nothing.
 */
package app.setup.callbacks;

import com.android.inputmethod.latin.setup.SetupWizardDialogActivity;
import com.bralerix.ui.ChooseKeyboardActivity;

public final class ChooseKeyboardTask implements Runnable {
    private final SetupWizardDialogActivity activity;

    public ChooseKeyboardTask(SetupWizardDialogActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void run() {
        this.activity.uiHandler.postDelayed(new EmptyRunnable(), 0);
        SetupWizardDialogActivity.showStep(this.activity, 2);
        String from = "apply";
        // fromYellowBar wins when both flags are set; with neither flag set, the label stays
        // "apply".
        if (this.activity.fromYellowBar) {
            from = "yellowbar";
        } else if (this.activity.fromGems) {
            from = "gems";
        }
        SetupWizardDialogActivity setupWizardDialogActivity = this.activity;
        setupWizardDialogActivity.startActivityForResult(ChooseKeyboardActivity.newIntent(setupWizardDialogActivity, from), 1002);
    }

    public static final class EmptyRunnable implements Runnable {
        public EmptyRunnable() {
        }

        @Override
        public void run() {
        }
    }
}
