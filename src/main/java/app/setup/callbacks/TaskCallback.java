/*
 * Routes the setup sheet's result code to the activity. For step 1 it marks the keyboard as
 * enabled, sends message 0 to the activity's handler after 200 ms, posts a task that shows step 1,
 * and refreshes the steps. For step 2 it posts a screen task of kind 2 and refreshes. Any other
 * code, or a bundle without one, falls through to handleMissingResult.
 */
package app.setup.callbacks;

import android.os.Bundle;
import android.os.Handler;

import androidx.camera.core.ScreenTaskRunnable;
import androidx.fragment.app.FragmentResultListener;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;

import setupstate.SetupStatus;

/**
 * The setup sheet's result listener of SetupKeyboardActivity (the target); the class's other kinds
 * were library internals and stay out.
 */
public final class TaskCallback implements FragmentResultListener {
    private final int kind;
    private final Object target;

    public TaskCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        // The target must be a SetupKeyboardActivity; any other object makes this cast throw
        // ClassCastException.
        SetupKeyboardActivity activity = (SetupKeyboardActivity) this.target;
        String resultCode = bundle.getString("result_code_setup");
        if (resultCode != null) {
            switch (resultCode) {
                case "result_step1": {
                    SetupStatus.onKeyboardEnabled(activity);
                    Handler handler = activity.handler;
                    // A null handler skips only the delayed message; the rest of step 1 still
                    // runs.
                    if (handler != null) {
                        handler.sendMessageDelayed(handler.obtainMessage(0), 200L);
                    }
                    activity.uiHandler.postDelayed(new TaskRunnable(activity, 0), 0L);
                    activity.refreshSteps();
                    return;
                }
                case "result_step2": {
                    activity.uiHandler.post(new ScreenTaskRunnable(activity, 2));
                    activity.refreshSteps();
                    return;
                }
                default:
                    break;
            }
        }
        activity.handleMissingResult();
    }
}
