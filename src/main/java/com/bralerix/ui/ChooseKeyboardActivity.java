package com.bralerix.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import permission.PermissionChecker;

/**
 * The "select the keyboard" step: opens the system's input-method picker and, once the picker has
 * taken the focus and given it back, finishes with RESULT_OK when this app's keyboard is the
 * selected one.
 */
public class ChooseKeyboardActivity extends Activity {
    private boolean pickerShown;

    public static Intent newIntent(Context context, String from) {
        return new Intent(context, ChooseKeyboardActivity.class).putExtra("from", from);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            pickerShown = true;
        } else if (pickerShown) {
            setResult(PermissionChecker.isSelected(this) ? RESULT_OK : RESULT_CANCELED);
            finish();
        }
    }
}
