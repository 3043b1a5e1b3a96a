/*
 * Checks that the gravity wallpaper's saved elements are written to shared preferences as JSON and
 * handed to the listener. WallpaperSettings keeps savedElements and listener as static fields that
 * saveToPreferences reads, so the @After step clears both. The test saves once with nothing held,
 * then sets two elements and saves again.
 */
package com.tallatro.gwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.tallatro.jbox2d.BoxElements;
import com.tallatro.jbox2d.Element;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Gravity wallpaper settings: what the set-as step saves is what the engine reads back. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingsTest {

    @After
    public void clear() {
        WallpaperSettings.savedElements = null;
        WallpaperSettings.listener = null;
    }

    @Test
    public void savedElementsReachPreferencesAndTheRunningEngine() {
        Context context = ApplicationProvider.getApplicationContext();
        BoxElements[] delivered = new BoxElements[1];
        // The listener stores what it receives, so the test can check the instance later.
        WallpaperSettings.listener = elements -> delivered[0] = elements;

        WallpaperSettings.INSTANCE.saveToPreferences(context);
        // Mode 0 is the private mode; with no elements held, no JSON is stored under the key.
        assertNull("nothing held, nothing written",
                context.getSharedPreferences("gravity_wallpaper_settings", 0).getString("gravity_wallpaper", null));

        BoxElements elements = new BoxElements("#336699", "file:///bg.png",
                Arrays.asList(new Element("file:///a.png", 1.5f, 1), new Element("file:///b.png", 0.5f, 0)));
        WallpaperSettings.savedElements = elements;
        WallpaperSettings.INSTANCE.saveToPreferences(context);

        String json = context.getSharedPreferences("gravity_wallpaper_settings", 0).getString("gravity_wallpaper", null);
        // The Gson round trip must give back an equal BoxElements, so everything it needs survives
        // serialization.
        assertEquals(elements, new Gson().fromJson(json, BoxElements.class));
        // assertSame: the listener gets the very object that was held, not a copy.
        assertSame(elements, delivered[0]);
    }
}
