package com.bralerix.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ikeyboard.theme.simple.chat.R;

import java.util.Locale;

import language.LanguageConfig;
import listeners.ToolbarNavListener;

/** The keyboard's language screen: shows the current input language. */
public final class LanguageChooserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_page);
        Toolbar toolBar = findViewById(R.id.tool_bar);
        toolBar.setTitle(R.string.subtype_locale);
        toolBar.setNavigationOnClickListener(new ToolbarNavListener(this, 4));
        String language = LanguageConfig.INSTANCE.currentLanguage;
        TextView message = findViewById(R.id.message);
        message.setText(language == null ? "" : forTag(language).getDisplayName());
    }

    private static Locale forTag(String language) {
        return Locale.forLanguageTag(language.replace('_', '-'));
    }
}
