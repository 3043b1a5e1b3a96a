/*
 * Robolectric tests of AboutActivity. The version row copies device info to the clipboard after
 * ten quick taps, a pause restarts the count, and the rating row opens this package's store page.
 * clip reads back the clipboard.
 */
package com.bralerix.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessaging;
import com.ikeyboard.theme.simple.chat.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private static String clip(AboutActivity activity) {
        ClipboardManager cbm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns "" when nothing was copied, so an empty result means the copy did not happen.
        return cbm.hasPrimaryClip() ? cbm.getPrimaryClip().getItemAt(0).getText().toString() : "";
    }

    @Test
    public void tenQuickTapsOnVersionCopyDeviceInfoAndAPauseStartsOver() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        View version = activity.findViewById(R.id.about_version_btn);
        for (int i = 0; i < 9; i++) {
            version.performClick();
        }
        // A 600 ms pause after nine taps resets the count, so the tenth tap copies nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        version.performClick();
        assertEquals("", clip(activity));

        // The tap after the pause counts as one, and nine more make ten quick taps.
        for (int i = 0; i < 9; i++) {
            version.performClick();
        }
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertTrue(clip(activity).contains("FCM Token = " + token + "\n"));
        assertTrue(clip(activity).startsWith("PackageName = "));
    }

    @Test
    public void rateRowOpensThisAppsStorePage() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        activity.findViewById(R.id.about_rating_btn).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The page is a market URI built from this app's own package name, and the About screen
        // stays open.
        assertEquals("market://details?id=" + activity.getPackageName(), started.getDataString());
        assertFalse(activity.isFinishing());
    }
}
