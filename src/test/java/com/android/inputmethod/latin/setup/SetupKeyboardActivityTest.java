/*
 * Checks that SetupKeyboardActivity's bottom sheet follows the input-method state. Step 1 opens
 * the input method settings, enabling the keyboard marks step 1 done and counts one setup, and
 * making it the default finishes the activity with RESULT_OK. The state is changed through the
 * InputMethodManager shadow and secure settings, and a pause and resume makes the activity read it
 * again. Clicking the sheet's blocking view cancels the setup.
 */
package com.android.inputmethod.latin.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import ui.setup.BundleFactory;
import ui.setup.SetupBottomSheetFragment;

@RunWith(RobolectricTestRunner.class)
public class SetupKeyboardActivityTest {

    @Test
    public void stepsFollowTheInputMethodStateUntilSelected() {
        ActivityController<SetupKeyboardActivity> controller = Robolectric.buildActivity(SetupKeyboardActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        SetupKeyboardActivity activity = controller.get();
        // The sheet is found by its setup_sheet tag after the idle lets the transaction that adds
        // it run.
        SetupBottomSheetFragment sheet = (SetupBottomSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("setup_sheet");
        sheet.binding.llStep1.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        String pkg = activity.getPackageName();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Enabling is simulated by listing this package's LatinIME as an enabled input method.
        shadowOf(imm).setEnabledInputMethodInfoList(List.of(new InputMethodInfo(pkg, "com.android.inputmethod.latin.LatinIME", "Keyboard", null)));
        // Pausing and resuming makes the activity check the state again, and the idle delivers
        // what it posts.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Step 1: Done", sheet.binding.step1.getText().toString());
        assertEquals(1, BundleFactory.getSetupCount(activity));
        assertEquals("Step 2: Tap here", sheet.binding.step2.getText().toString());

        // The value is in package/class component form; with this keyboard as the default, the
        // next resume finishes the activity.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, pkg + "/com.android.inputmethod.latin.LatinIME");
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void closingTheSheetEndsTheSetupWithItsResult() {
        SetupKeyboardActivity activity = Robolectric.buildActivity(SetupKeyboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SetupBottomSheetFragment sheet = (SetupBottomSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("setup_sheet");
        // Clicking the blocking view closes the sheet, and the activity finishes with
        // RESULT_CANCELED.
        sheet.binding.blocking.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
