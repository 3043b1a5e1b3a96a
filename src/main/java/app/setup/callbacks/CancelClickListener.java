/*
 * Click handler for the setup wizard's cancel action. It dismisses the activity's exit dialog when
 * one exists, then finishes the activity. A null dialog only skips the dismissal.
 */
package app.setup.callbacks;

import android.app.Dialog;
import android.view.View;

import com.android.inputmethod.latin.setup.SetupWizard2Activity;

public final class CancelClickListener implements View.OnClickListener {
    private final SetupWizard2Activity activity;

    public CancelClickListener(SetupWizard2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = this.activity.exitDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.activity.finish();
    }
}
