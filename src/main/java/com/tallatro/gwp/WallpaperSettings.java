/*
 * Holds the wallpaper's shared state: the current elements, one listener and a lazily created
 * Gson. saveToPreferences writes the elements as JSON under the file and key the wallpaper engine
 * reads back. It then passes the same object to the listener, so a running engine updates at once.
 */
package com.tallatro.gwp;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.appevents.AppHelpers;
import com.google.gson.Gson;
import com.tallatro.jbox2d.BoxElements;

import kotlin.Lazy;

public final class WallpaperSettings {
    public static final WallpaperSettings INSTANCE = new WallpaperSettings();

    public static final Lazy gson$delegate = (Lazy) AppHelpers.lazy(GsonInitializer.INSTANCE);

    public interface ElementsListener {
        void onElementsChanged(BoxElements elements);
    }

    public static BoxElements savedElements = null;
    public static ElementsListener listener = null;

    public final void saveToPreferences(Context context) {
        BoxElements elements = savedElements;
        // Nothing is written or sent while no elements are held.
        if (elements == null) {
            return;
        }
        String PREFS_NAME = "gravity_wallpaper_settings";
        String PREF_ELEMENTS = "gravity_wallpaper";
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, 0).edit();
        Gson gson = (Gson) gson$delegate.getValue();
        String json = gson.toJson(elements);
        // apply() writes to disk asynchronously, so the listener may be told before the write is
        // on disk.
        editor.putString(PREF_ELEMENTS, json).apply();
        ElementsListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onElementsChanged(elements);
        }
    }
}
