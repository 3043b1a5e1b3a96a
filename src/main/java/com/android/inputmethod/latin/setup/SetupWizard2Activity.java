/*
 * Builds two step buttons in code and enables only the button of the current step. The step 1
 * button opens the system input-method settings, and the step 2 button posts a
 * ChooseKeyboardRunnable on the main-thread handler. onResume compares currentStep with
 * PermissionChecker.isEnabled and posts StepTwoRunnable or StepOneRunnable when the two disagree.
 * onDestroy clears that handler's queue. Back builds an exit dialog whose buttons get
 * YesClickListener and CancelClickListener, and keeps it in exitDialog.
 */
package com.android.inputmethod.latin.setup;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.setup.callbacks.CancelClickListener;
import app.setup.callbacks.ChooseKeyboardRunnable;
import app.setup.callbacks.StepOneRunnable;
import app.setup.callbacks.StepTwoRunnable;
import app.setup.callbacks.YesClickListener;

import com.ikeyboard.theme.simple.chat.R;

import permission.PermissionChecker;

/**
 * Full-screen setup wizard: step 1 opens the system's input-method settings to enable this
 * keyboard, step 2 opens {@link com.bralerix.ui.ChooseKeyboardActivity} to select it. The step
 * follows the system state whenever the screen comes back; once the keyboard is selected the
 * wizard finishes with RESULT_OK. Back asks whether to go on with the setup.
 */
public class SetupWizard2Activity extends AppCompatActivity {
    /**
     * The dialog last built by onBackPressed; each back press builds and shows a new one and
     * overwrites this field.
     */
    public Dialog exitDialog;
    /** 1 = enable, 2 = select. */
    public int currentStep;
    /**
     * Both step views are set in onCreate before showStep first runs; showStep dereferences them,
     * so calling it before onCreate would throw.
     */
    public View stepOneView;
    public View stepTwoView;
    /**
     * Main-looper handler for the posted step runnables; onDestroy clears it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Each label formats ime_name into its step string, and the buttons are added in order, so
        // step 1 sits above step 2.
        stepOneView = addButton(layout, getString(R.string.kb_setup_step_enable, getString(R.string.ime_name)));
        stepOneView.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)));
        stepTwoView = addButton(layout, getString(R.string.kb_setup_step_select, getString(R.string.ime_name)));
        // Posted with zero delay rather than run at once, so the runnable runs after this click
        // has been handled.
        stepTwoView.setOnClickListener(v -> runDelayed(new ChooseKeyboardRunnable(this), 0L));
        setContentView(layout);
        // The starting step comes from the system state: a keyboard that is already enabled opens
        // the wizard at step 2.
        showStep(this, PermissionChecker.isEnabled(this) ? 2 : 1);
    }

    /**
     * Creates a Button with the layout's context, appends it and returns it so the caller can set
     * its listener.
     */
    private static Button addButton(LinearLayout layout, CharSequence text) {
        Button button = new Button(layout.getContext());
        button.setText(text);
        layout.addView(button);
        return button;
    }

    /** Makes the given step's row the one that can be tapped. */
    public static void showStep(SetupWizard2Activity activity, int step) {
        // Only the current step's button is enabled: step 1 disables step two, step 2 disables
        // step one, and any other value disables both.
        activity.currentStep = step;
        activity.stepOneView.setEnabled(step == 1);
        activity.stepTwoView.setEnabled(step == 2);
    }

    public void runDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean enabled = PermissionChecker.isEnabled(this);
        // Checked again on each resume, after the settings screen returns: step 1 with the
        // keyboard now enabled moves on to step 2, and step 2 with it disabled falls back to step
        // 1. Matching states post nothing.
        if (currentStep == 1 && enabled) {
            runDelayed(new StepTwoRunnable(this), 0L);
        } else if (currentStep == 2 && !enabled) {
            runDelayed(new StepOneRunnable(this), 0L);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1002 is handled; when PermissionChecker.isGranted is false, the wizard
        // closes with RESULT_OK.
        if (requestCode == 1002 && !PermissionChecker.isGranted(this)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling is never called, so back on its own only shows this dialog and
        // leaves the wizard open.
        Dialog dialog = new Dialog(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(this);
        message.setText(R.string.kb_setup_exit_message);
        layout.addView(message);
        addButton(layout, getString(R.string.kb_setup_exit_yes)).setOnClickListener(new YesClickListener(this));
        addButton(layout, getString(R.string.kb_setup_exit_cancel)).setOnClickListener(new CancelClickListener(this));
        dialog.setContentView(layout);
        exitDialog = dialog;
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Drops pending step runnables so none of them touch views after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
