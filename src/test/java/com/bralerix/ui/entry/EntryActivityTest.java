package com.bralerix.ui.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.test.core.app.ApplicationProvider;

import app.data.remote.ContentServerHolder;
import com.ikeyboard.theme.simple.chat.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {

    private static Intent waitForNext(EntryActivity entry, int maxMs) throws InterruptedException {
        for (int t = 0; t < maxMs; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(2);
            Intent next = shadowOf(entry).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void splashWithNoAdFillOpensMainScreenWithTheLaunchExtras() throws Exception {
        ContentServerHolder.INSTANCE.getServer();
        Context context = ApplicationProvider.getApplicationContext();
        Intent launch = EntryActivity.createIntent(context, "keyboard_sound");
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, launch).setup().get();
        Intent next = waitForNext(entry, 9000);
        assertNotNull("with no ad the timeout moves on", next);
        assertEquals(EntryActivity.MAIN_ACTIVITY, next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("SOUNDS", false));
        assertEquals("keyboard_sound", next.getStringExtra("key_source"));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void offlineSplashToastsAndGivesUpAfterThreeSeconds() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class,
                new Intent(context, EntryActivity.class)).setup().get();
        assertEquals(context.getString(R.string.out_of_network), ShadowToast.getTextOfLatestToast());
        Intent next = waitForNext(entry, 4000);
        assertNotNull(next);
        assertEquals(EntryActivity.MAIN_ACTIVITY, next.getComponent().getClassName());
    }

    @Test
    public void launchIntentOpensTheAskedScreenAboveMain() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent target = new Intent(Intent.ACTION_VIEW).putExtra("SETTINGS", true);
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class,
                EntryActivity.buildLaunchIntent(context, target)).create().get();
        entry.openMain();
        Intent first = shadowOf(entry).getNextStartedActivity();
        Intent second = shadowOf(entry).getNextStartedActivity();
        Intent main = first.getComponent() != null ? first : second;
        Intent asked = main == first ? second : first;
        assertEquals(EntryActivity.MAIN_ACTIVITY, main.getComponent().getClassName());
        assertTrue(asked.getBooleanExtra("SETTINGS", false));
        assertTrue(entry.isFinishing());
    }
}
