/*
 * Shows activity_settings_page with its toolbar titled title_preferences, and passes navigation
 * taps to a MenuClickListener created with 2.
 */
package com.bralerix.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ikeyboard.theme.simple.chat.R;

import app.boardmenu.MenuClickListener;

/** The keyboard's preferences screen, opened from the app menu once the keyboard is enabled. */
public final class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_page);
        Toolbar toolBar = findViewById(R.id.tool_bar);
        toolBar.setTitle(R.string.title_preferences);
        // This screen shares its layout with DeveloperOptionsActivity but handles navigation with
        // MenuClickListener rather than ToolbarNavListener.
        toolBar.setNavigationOnClickListener(new MenuClickListener(this, 2));
    }
}
