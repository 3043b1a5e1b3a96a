package config;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings of the theme the keyboard preview shows (the string values of a theme pack's
 * theme.json), filled by KeyboardTheme when the preview is built.
 */
public final class ThemeConfig {
    public static final Map<String, String> values = new HashMap<>();

    private ThemeConfig() {
    }

    public static String get(String key) {
        return values.get(key);
    }
}
