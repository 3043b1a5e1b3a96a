/*
 * Handles the "yes" button of the setup wizard's exit dialog. It logs a "setup"/"pop_yes" event,
 * dismisses the dialog if present, and 300 ms later clicks the view of the current step.
 */
package app.setup.callbacks;

import android.app.Dialog;
import android.view.View;

import com.android.inputmethod.latin.setup.SetupWizard2Activity;
import com.bralerix.event.app.EventLogger;

public final class YesClickListener implements View.OnClickListener {
    private final SetupWizard2Activity activity;

    public YesClickListener(SetupWizard2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The event is sent before the dialog check, so it is logged even when no dialog exists.
        EventLogger.sendEvent("setup", "pop_yes", "item", (EventLogger.EventParams) null);
        Dialog dialog = this.activity.exitDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.activity.runDelayed(new Runnable() {
            // Re-triggers the action of the step the wizard is on.
            @Override
            public void run() {
                SetupWizard2Activity activity = YesClickListener.this.activity;
                View stepView;
                // Step 1 uses stepOneView; any other step value falls to stepTwoView, and a null
                // view means no click.
                if (activity.currentStep == 1) {
                    stepView = activity.stepOneView;
                } else {
                    stepView = activity.stepTwoView;
                }
                if (stepView != null) {
                    stepView.performClick();
                }
            }
        }, 300L);
    }
}
