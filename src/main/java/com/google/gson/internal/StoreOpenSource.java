package com.google.gson.internal;

/** Where the store was last opened from (e.g. "keyboard_theme_toolbar"), sent as "open_type". */
public final class StoreOpenSource {
    public static String openType = "";

    private StoreOpenSource() {
    }
}
