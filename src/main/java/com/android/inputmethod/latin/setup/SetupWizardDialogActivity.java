package com.android.inputmethod.latin.setup;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import app.setup.callbacks.ChooseKeyboardTask;
import app.setup.callbacks.DialogActionListener;
import app.setup.callbacks.DialogDismissListener;
import app.setup.callbacks.ShowStepRunnable;

import com.ikeyboard.theme.simple.chat.R;

import dialogs.ActionDialog;
import permission.PermissionChecker;

/**
 * Setup wizard shown as a dialog over the caller: step 1 asks to enable this keyboard in the
 * system's input-method settings, step 2 opens {@link com.bralerix.ui.ChooseKeyboardActivity} to
 * select it. The extra "from" names the source ("yellowbar", "gems", else apply). Closing the
 * dialog ends the setup; the result is RESULT_OK once the keyboard is selected.
 */
public class SetupWizardDialogActivity extends AppCompatActivity {
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public boolean fromYellowBar;
    public boolean fromGems;
    /** 1 = enable, 2 = select. */
    public int currentStep;
    /** Cleared while a step's action leaves the dialog for another screen. */
    public boolean finishOnDismiss = true;
    private ActionDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String from = getIntent().getStringExtra("from");
        fromYellowBar = "yellowbar".equals(from);
        fromGems = "gems".equals(from);
        uiHandler.post(PermissionChecker.isEnabled(this) ? new ChooseKeyboardTask(this) : new ShowStepRunnable(this));
    }

    /** Shows the dialog of the given step in place of the one showing. */
    public static void showStep(SetupWizardDialogActivity activity, int step) {
        activity.currentStep = step;
        if (activity.dialog != null) {
            activity.dialog.setOnDismissListener(null);
            activity.dialog.dismiss();
        }
        String name = activity.getString(R.string.ime_name);
        String message = activity.getString(step == 1 ? R.string.kb_setup_step_enable : R.string.kb_setup_step_select, name);
        activity.dialog = new ActionDialog(activity, message, activity.getString(R.string.kb_setup_exit_yes),
                activity.getString(R.string.kb_setup_exit_cancel), new DialogActionListener(activity));
        activity.dialog.setOnDismissListener(new DialogDismissListener(activity));
        activity.finishOnDismiss = true;
        activity.dialog.show();
    }

    /** The dialog's button: opens the settings of step 1, or the keyboard chooser of step 2. */
    public void onDialogAction() {
        finishOnDismiss = false;
        if (currentStep == 1) {
            startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
        } else {
            // Run at once: this dialog's dismissal is still queued and, were the next dialog shown
            // after it, would find finishOnDismiss set again and end the setup.
            new ChooseKeyboardTask(this).run();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (currentStep == 1 && (dialog == null || !dialog.isShowing())) {
            uiHandler.post(PermissionChecker.isEnabled(this) ? new ChooseKeyboardTask(this) : new ShowStepRunnable(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002 && !PermissionChecker.isGranted(this)) {
            finishSetup();
        }
    }

    public void finishSetup() {
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        setResult(PermissionChecker.isGranted(this) ? RESULT_CANCELED : RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
