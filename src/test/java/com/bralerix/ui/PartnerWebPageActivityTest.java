package com.bralerix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ikeyboard.theme.simple.chat.R;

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
        assertEquals("https://partner.test/page", shadowOf(webView).getLastLoadedUrl());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
