/*
 * Walks both setup wizards, the full-screen SetupWizard2Activity and the dialog
 * SetupWizardDialogActivity, through enabling the keyboard and then selecting it. enable fakes the
 * enabled input-method list through the InputMethodManager shadow. choose plays the picker: it
 * checks that the wizard started ChooseKeyboardActivity for result, sets the default input method,
 * cycles the picker's focus and hands RESULT_OK back. Each wizard reads the state again on pause
 * and resume, moves to step 2 and finishes with RESULT_OK once the keyboard is chosen.
 */
package com.android.inputmethod.latin.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import com.bralerix.ui.ChooseKeyboardActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SetupWizardsTest {

    private static void enable(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Lists this package's LatinIME as enabled, the state step one waits for.
        shadowOf(imm).setEnabledInputMethodInfoList(List.of(new InputMethodInfo(context.getPackageName(), "com.android.inputmethod.latin.LatinIME", "Keyboard", null)));
    }

    /** The chooser opened for 1002: the user picks this keyboard, and its result goes back. */
    private static void choose(Activity wizard) {
        // Takes the next recorded start-for-result, which must be the chooser.
        Intent chooser = shadowOf(wizard).getNextStartedActivityForResult().intent;
        assertEquals(ChooseKeyboardActivity.class.getName(), chooser.getComponent().getClassName());
        ActivityController<ChooseKeyboardActivity> picker = Robolectric.buildActivity(ChooseKeyboardActivity.class, chooser).setup();
        // The default is set before the focus cycle, so the picker finds this keyboard chosen when
        // it regains focus.
        Settings.Secure.putString(wizard.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, wizard.getPackageName() + "/com.android.inputmethod.latin.LatinIME");
        picker.get().onWindowFocusChanged(false);
        picker.get().onWindowFocusChanged(true);
        // The picker reports RESULT_OK only after the focus cycle, as this assertion checks.
        assertEquals(Activity.RESULT_OK, shadowOf(picker.get()).getResultCode());
        // The picker's result is handed to the wizard by hand, against the chooser intent the
        // wizard started.
        shadowOf(wizard).receiveResult(chooser, Activity.RESULT_OK, null);
    }

    @Test
    public void fullScreenWizardWalksEnableThenSelect() {
        ActivityController<SetupWizard2Activity> controller = Robolectric.buildActivity(SetupWizard2Activity.class).setup();
        SetupWizard2Activity activity = controller.get();
        activity.stepOneView.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        enable(activity);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // After the resume the wizard has moved to step 2.
        assertEquals(2, activity.currentStep);
        activity.stepTwoView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        choose(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void dialogWizardWalksEnableThenSelect() {
        ActivityController<SetupWizardDialogActivity> controller = Robolectric.buildActivity(SetupWizardDialogActivity.class).setup();
        SetupWizardDialogActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        enable(activity);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.currentStep);
        // Back from the chooser without choosing: the step stays, and its button opens the chooser again.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        AlertDialog select = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(select.isShowing());
        // The select dialog's positive button starts the chooser again, and choose then takes that
        // start.
        select.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling the chooser must not finish the wizard.
        assertFalse(activity.isFinishing());
        choose(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
