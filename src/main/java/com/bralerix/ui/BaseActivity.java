package com.bralerix.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity base of the settings and theme-creator screens: applies the window style on create and
 * names the page for the page-view logs.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyWindowStyle();
    }

    public void applyWindowStyle() {
    }

    /** The screen's root view; null until the content is set. */
    public View getRootLayout() {
        return null;
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public void showMessage(@StringRes int messageId) {
        Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
    }
}
