package com.google.gson.internal;

/** Where the store was last opened from (e.g. "keyboard_theme_toolbar"), sent as "open_type". */
public final class b_2 {
    public static String i = "";

    private b_2() {
    }
}
