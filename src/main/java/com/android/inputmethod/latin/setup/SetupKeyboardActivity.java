package com.android.inputmethod.latin.setup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import app.setup.callbacks.TaskCallback;

import permission.PermissionChecker;
import ui.setup.SetupBottomSheetFragment;
import ui.setup.SetupListener;

/**
 * Keyboard setup: shows {@link SetupBottomSheetFragment} with step 1 (enable this input method in
 * the system settings) and step 2 (select it). The step is read again whenever the screen comes
 * back; when both are done the screen finishes with RESULT_OK. The caller's Bundle comes in
 * "extra_bundle".
 */
public class SetupKeyboardActivity extends AppCompatActivity implements SetupListener {
    public static final Companion Companion = new Companion();
    private static final String TAG_SHEET = "setup_sheet";
    /** The step last seen, so each step passed is reported once. */
    private int reportedStep;

    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /** Message 0 reads the setup state again. */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 0) {
            refreshSteps();
        }
        return true;
    });

    public static final class Companion {
        public Intent createIntent(Activity activity, Bundle bundle) {
            Intent intent = new Intent(activity, SetupKeyboardActivity.class);
            intent.putExtra("extra_bundle", bundle);
            return intent;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().setFragmentResultListener("request_code_setup", this, new TaskCallback(this, 0));
        reportedStep = currentStep();
        if (savedInstanceState == null) {
            showStep(reportedStep);
        }
    }

    /** 1 = enable, 2 = select, 3 = done. */
    public int currentStep() {
        if (!PermissionChecker.isEnabled(this)) {
            return 1;
        }
        return PermissionChecker.isSelected(this) ? 3 : 2;
    }

    /** Shows the sheet at the given step, or at a later one the system state has reached. */
    public void showStep(int step) {
        if (isFinishing()) {
            return;
        }
        step = Math.max(step, currentStep());
        SetupBottomSheetFragment sheet = getSheet();
        if (sheet != null && !sheet.isRemoving()) {
            if (sheet.binding != null) {
                sheet.updateSteps(step);
            }
            return;
        }
        Bundle extra = getIntent().getBundleExtra("extra_bundle");
        String name = extra != null ? extra.getString("name", "") : "";
        SetupBottomSheetFragment.Companion.newInstance(step, name).show(getSupportFragmentManager(), TAG_SHEET);
    }

    /**
     * Shows the current step, and finishes with RESULT_OK once both steps are done. A step the
     * system state has passed since the last look is reported as that step's result.
     */
    public void refreshSteps() {
        int step = currentStep();
        if (reportedStep < step && reportedStep < 3) {
            Bundle result = new Bundle(1);
            result.putString("result_code_setup", reportedStep == 1 ? "result_step1" : "result_step2");
            reportedStep = step;
            getSupportFragmentManager().setFragmentResult("request_code_setup", result);
            return;
        }
        showStep(step);
        if (step == 3) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /** The sheet closed with no step result: the setup ends with whatever state it reached. */
    public void handleMissingResult() {
        if (isFinishing()) {
            return;
        }
        setResult(currentStep() == 3 ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    @Override
    public void onClickSetup() {
        if (currentStep() == 1) {
            Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intent);
        } else {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showInputMethodPicker();
            handler.sendEmptyMessageDelayed(0, 200L);
        }
    }

    @Override
    public void onSetupContentReady() {
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private SetupBottomSheetFragment getSheet() {
        return (SetupBottomSheetFragment) getSupportFragmentManager().findFragmentByTag(TAG_SHEET);
    }
}
