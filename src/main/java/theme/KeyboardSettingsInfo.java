package theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bralerix.model.CustomTheme2;

import app.context.AppContextHolder;
import app.keyboard.key.Key;

/**
 * One keyboard theme: its name and package, and its colours and drawables looked up by key. This
 * base answers every key with the default value or null; each kind of theme (default, installed
 * package, downloaded pack, custom) answers from its own resources.
 */
public class KeyboardSettingsInfo {
    public Context context;
    /** The style type; 2 uses the theme's own flat divider colour. */
    public int type;
    public String packageId;
    public String packageName;
    public String name;
    /** The style's name ("Wind" recolours some keyboard pages); null for the default style. */
    public String styleName;
    /** Answers the keys a theme does not hold itself. */
    public KeyboardSettingsInfo fallbackTheme;

    public KeyboardSettingsInfo() {
        this.context = AppContextHolder.getInstance().getContext();
    }

    /** A custom (DIY) theme, identified by the time it was made. */
    public KeyboardSettingsInfo(CustomTheme2 customTheme) {
        this();
        this.packageId = String.valueOf(customTheme.timeStamp);
        this.packageName = this.packageId;
        this.name = customTheme.name;
        this.type = customTheme.isFlat() ? 2 : 1;
        this.fallbackTheme = new KeyboardSettingsInfo();
    }

    public int getColorOrDefault(String key, int defValue) {
        return defValue;
    }

    public int getColorByName(String key) {
        return getColorOrDefault(key, 0);
    }

    public int getStyleType() {
        return type;
    }

    public int getResourceType() {
        return 0;
    }

    public KeyboardSettingsInfo getKeyboardTheme() {
        return this;
    }

    public Drawable getDrawable(String key) {
        return null;
    }

    public Uri getUri(String key) {
        return null;
    }

    public ColorStateList getColorStateList(String key) {
        return null;
    }

    public String getTimeStampString() {
        return "";
    }

    public void clearCache() {
    }

    public String getPrefix() {
        return "";
    }

    public Drawable getIconDrawable(int index) {
        return null;
    }

    /** The theme's icon. */
    public Drawable getIconDrawable() {
        return null;
    }

    public Drawable getPreviewDrawable() {
        return null;
    }

    public Drawable getPreviewDrawable(String name) {
        return null;
    }

    public Drawable getBackgroundDrawable() {
        return null;
    }

    /** The opacity (0-255) of the key borders. */
    public int getKeyBorderOpacity(Key key) {
        return 255;
    }

    /** Whether the theme brings its own key sound. */
    public boolean hasSound() {
        return false;
    }
}
