/*
 * Shows activity_settings_page with its toolbar titled "Developer Options", and passes navigation
 * taps to a ToolbarNavListener created with 4.
 */
package com.bralerix.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ikeyboard.theme.simple.chat.R;

import listeners.ToolbarNavListener;

/** The developer options page, reachable from the about screen when "pref_developer_options" is set. */
public final class DeveloperOptionsActivity extends AppCompatActivity {
    /**
     * This holds the class's simple name as a string.
     */
    public static final String TAG = "DeveloperOptionsActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_page);
        Toolbar toolBar = findViewById(R.id.tool_bar);
        toolBar.setTitle("Developer Options");
        // LanguageChooserActivity gives its toolbar the same listener with the same argument 4.
        toolBar.setNavigationOnClickListener(new ToolbarNavListener(this, 4));
    }
}
