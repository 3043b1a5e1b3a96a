package com.bralerix.plugin.keyboard;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A keyboard theme's layout settings: its gravity layer (null when the theme has none) and the
 * gravity item images already loaded, by image name.
 */
public final class KeyboardConfig {
    public GravityConfig gravity;
    public final Map<String, Drawable> gravityDrawables = new HashMap<>();

    public static final class GravityConfig {
        public final List<GravityItem> items = new ArrayList<>();
        public boolean alignTop;
        public boolean afterKeyboard;
    }

    public static final class GravityItem {
        public String image;
        public boolean circle;
        public float density = 1f;
    }
}
