package theme;

import android.graphics.drawable.Drawable;

/**
 * One keyboard theme: its name and package, and its colours and drawables looked up by key. This
 * base answers every key with the default value or null; each kind of theme (default, installed
 * package, downloaded pack) answers from its own resources.
 */
public class KeyboardSettingsInfo {
    public String packageId;
    public String packageName;
    public String name;

    public int getColorOrDefault(String key, int defValue) {
        return defValue;
    }

    public int getColorByName(String key) {
        return getColorOrDefault(key, 0);
    }

    public Drawable getDrawable(String key) {
        return null;
    }

    public Drawable getIconDrawable() {
        return null;
    }

    /** The named preview image of the theme. */
    public Drawable getPreviewDrawable(String name) {
        return null;
    }

    /** The theme's keyboard background. */
    public Drawable getBackgroundDrawable() {
        return null;
    }
}
