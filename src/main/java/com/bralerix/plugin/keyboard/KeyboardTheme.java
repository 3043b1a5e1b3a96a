package com.bralerix.plugin.keyboard;

import android.content.Context;
import android.graphics.drawable.Drawable;

import config.ThemeConfig;
import plugintheme.PluginTheme;
import theme.KeyboardSettingsInfo;
import theme.ThemeManager;

/**
 * The theme a keyboard preview draws: the downloaded pack of the package, else the installed
 * package, else the applied theme. Keys such as "keyBackground" are read as the resource or pack
 * image "key_background".
 */
public final class KeyboardTheme {
    public final Context context;
    public final KeyboardSettingsInfo info;
    public final String themeName;
    public final KeyboardConfig config = new KeyboardConfig();

    public KeyboardTheme(Context context, String packageName) {
        this.context = context;
        ThemeManager manager = ThemeManager.Holder.INSTANCE;
        KeyboardSettingsInfo found = manager.findThemePack(packageName);
        if (found == null) {
            found = manager.findTheme(packageName);
        }
        this.info = found != null ? found : manager.getCurrentThemeInfo(context);
        this.themeName = info.packageName;
        ThemeConfig.values.clear();
        if (info instanceof PluginTheme) {
            ThemeConfig.values.putAll(((PluginTheme) info).values);
        }
    }

    /** "keyBackground" → "key_background". */
    static String resourceName(String key) {
        return key.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(java.util.Locale.ROOT);
    }

    public Drawable getDrawable(String key) {
        return info.getDrawable(resourceName(key));
    }

    /** The colour under its own key, as the theme's readers take it; 0 when the theme has none. */
    public int getColor(String key) {
        return info.getColorByName(key);
    }

    /** An image of the theme by its own file name. */
    public Drawable loadDrawable(String image) {
        return info.getDrawable(image);
    }

    /** Whether the theme's settings name a parallax layer. */
    public boolean hasParallax() {
        return ThemeConfig.values.containsKey("parallax");
    }
}
