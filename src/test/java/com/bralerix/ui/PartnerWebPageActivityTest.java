/*
 * Tests the web page screen built from createIntent's title and URL: the title shows in the
 * header, the WebView loads the URL, and back finishes the activity. A second test feeds load
 * errors to the screen's WebViewClient by hand. It checks that only a main-frame failure replaces
 * the page with the bundled network error asset.
 */
package com.bralerix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ikeyboard.theme.simple.chat.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PartnerWebPageActivityTest {

    @Test
    public void opensTheLinkUnderItsTitleAndBackLeaves() {
        Intent intent = PartnerWebPageActivity.Companion.createIntent(ApplicationProvider.getApplicationContext(),
                "Partner", "https://partner.test/page");
        PartnerWebPageActivity activity = Robolectric.buildActivity(PartnerWebPageActivity.class, intent).setup().get();
        assertEquals("Partner", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        WebView webView = activity.findViewById(R.id.web_view);
        // Robolectric's WebView fetches nothing; its shadow only records the last URL asked for,
        // which is what is checked.
        assertEquals("https://partner.test/page", shadowOf(webView).getLastLoadedUrl());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedLoadShowsTheBundledErrorPage() throws Exception {
        Intent intent = PartnerWebPageActivity.Companion.createIntent(ApplicationProvider.getApplicationContext(),
                "Partner", "https://partner.test/down");
        PartnerWebPageActivity activity = Robolectric.buildActivity(PartnerWebPageActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        // Only the code and description are read, so a plain subclass gives a host-lookup failure.
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "host not found"; }
        };
        // A picture of the page that fails to load leaves the page.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request("https://partner.test/logo.png", false), error);
        // The last URL still being the page shows the subresource error was ignored.
        assertEquals("https://partner.test/down", shadowOf(webView).getLastLoadedUrl());

        // The same error on the main-frame request is what must switch to the error page.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request("https://partner.test/down", true), error);
        String errorPage = shadowOf(webView).getLastLoadedUrl();
        assertEquals("file:///android_asset/network_error.html", errorPage);
        // The asset is opened too, so the test fails if the file the screen points at is missing
        // or lacks its text.
        try (InputStream page = activity.getAssets().open("network_error.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Network error"));
        }
    }

    /**
     * A minimal request carrying just the URL and the main-frame flag, the two values the error
     * handling is tested on; the other methods return fixed values.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
