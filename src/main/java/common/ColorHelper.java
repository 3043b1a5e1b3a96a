package common;

import theme.ThemeManager;

/** Colours of the keyboard's fun panel taken from the applied theme. */
public final class ColorHelper {
    private ColorHelper() {
    }

    /** The tint of the panel's category icons: the theme's emojiBaseContainerColor. */
    public static int getTintColor() {
        return ThemeManager.Holder.INSTANCE.getColor("emojiBaseContainerColor");
    }
}
