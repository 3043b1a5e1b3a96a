package com.bralerix.inputmethod.keyboard.ui.model;

/**
 * What a keyboard toolbar entry shows: its theme image name and whether it carries a red dot.
 */
public class EntryModel {
    public String themeImageName;
    public boolean redDot;

    public String getThemeImageName() {
        return themeImageName;
    }

    public boolean isRedDot() {
        return redDot;
    }
}
