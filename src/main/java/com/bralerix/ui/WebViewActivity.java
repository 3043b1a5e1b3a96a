/*
 * Opens the "url" extra in a WebView under a toolbar titled by the "title" extra.
 */
package com.bralerix.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ikeyboard.theme.simple.chat.R;

import listeners.ToolbarNavListener;

/** Shows the page of the extra "url" under the title of the extra "title" (the app menu's FAQ). */
public final class WebViewActivity extends AppCompatActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Toolbar toolBar = findViewById(R.id.tool_bar);
        toolBar.setTitle(getIntent().getStringExtra("title"));
        toolBar.setNavigationOnClickListener(new ToolbarNavListener(this, 4));
        WebView webView = findViewById(R.id.web_view);
        // JavaScript is on for the loaded pages, which is what the lint suppression above covers.
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links followed in the page load in this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // A missing url leaves the page blank rather than failing.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
