package com.bralerix.menu.model;

import theme.KeyboardSettingsInfo;

/** A theme card of a keyboard theme list; a tap applies the theme. */
public final class KeyboardThemeItem {
    public final KeyboardSettingsInfo theme;

    public KeyboardThemeItem(KeyboardSettingsInfo theme) {
        this.theme = theme;
    }
}
