package cache;

import theme.KeyboardSettingsInfo;
import theme.ThemeManager;

/** The drawables the keyboard's theme keeps; cleared when the layout changes shape. */
public final class ThemeCache {
    private ThemeCache() {
    }

    public static void clear() {
        KeyboardSettingsInfo theme = ThemeManager.Holder.INSTANCE.settingsInfo;
        if (theme != null) {
            theme.clearCache();
        }
    }
}
