/*
 * Adapts a CustomTheme2 to the KeyboardSettingsInfo lookup API. Colour, drawable and
 * colour-state-list requests arrive by string name; a handful are answered from the custom theme's
 * fields or builders, and any other name goes to the inherited fallbackTheme. Many answers depend
 * on isFlatResource or on the theme version, so the same name can resolve locally for one theme
 * and through the fallback for another. The context and type fields it reads are inherited.
 */
package app.theme.custom;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.text.TextUtils;

import app.keyboard.key.Key;
import app.memory.MemoryMonitor;
import theme.KeyboardSettingsInfo;
import theme.ThemeManager;
import defaulttheme.DefaultTheme;
import app.theme.util.ThemeUtils;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.model.CustomTheme2;

import java.util.Objects;

public final class CustomThemeResource extends KeyboardSettingsInfo implements Comparable {
    public CustomTheme2 customTheme;

    /**
     * Leaves customTheme null; most lookups dereference it directly, and only compareTo and
     * getPreviewDrawable check for null.
     */
    public CustomThemeResource() {
    }

    public CustomThemeResource(CustomTheme2 customTheme) {
        super(customTheme);
        this.customTheme = customTheme;
    }

    @Override
    public final int getColorOrDefault(String str, int i) {
        // Hint, suggestion and inactive-key colours all map to the single textColor; cases that
        // break instead of returning continue to the fallback call at the end.
        switch (str) {
            case "keyTextInactivatedColor":
            case "colorAutoCorrect":
            case "colorSuggested":
            case "colorTypedWord":
            case "keyHintLetterColor":
            case "keyShiftedLetterHintActivatedColor":
            case "keyShiftedLetterHintInactivatedColor":
                return this.customTheme.textColor;
            case "spacebarTextColor":
                if (this.customTheme.isFlatResource()) {
                    return this.customTheme.hintLabelColor;
                }
                return this.customTheme.textColor;
            case "keyHintLabelColor":
                return this.customTheme.hintLabelColor;
            case "gestureTrailColor":
                return this.customTheme.gestureLineColor;
            case "keyPreviewTextColor":
                if (this.customTheme.isFlatResource()) {
                    return this.customTheme.textColor;
                }
                break;
            case "emojiBottomIconNormalColor":
                return this.customTheme.textColor;
            case "emojiBottomBtnPressedBgColor":
                if (this.customTheme.isFlatResource()) {
                    return ThemeUtils.applyAlpha(48, this.customTheme.textColor);
                }
                // Non-flat themes get 0, a fully transparent pressed background, not the
                // fallback's colour.
                return 0;
            case "emojiBottomgBgColor":
                if (this.customTheme.isFlatResource()) {
                    // Flat themes older than version 4 use a fixed alpha of 48 on the divider
                    // colour; version 4 and later use the theme's keyBorderOpacity as the alpha.
                    if (this.customTheme.version < 4) {
                        return ThemeUtils.applyAlpha(48, this.customTheme.dividerColor);
                    }
                    return ThemeUtils.applyAlpha(this.customTheme.keyBorderOpacity, this.customTheme.dividerColor);
                }
                // Non-flat themes get a fixed ARGB constant rather than a colour derived from the
                // theme.
                return 1431655765;
            case "emojiBaseContainerColor":
                if (this.customTheme.isFlatResource()) {
                    return this.customTheme.textColor;
                }
                break;
            case "flatKeyboardDivider":
                // Tests the inherited type field, not customTheme.type; only type 2 takes the
                // theme's divider colour.
                if (2 == this.type) {
                    return this.customTheme.getDividerColor();
                }
                break;
        }
        // The fallback is always asked with a default of 0, whatever i the caller passed.
        return fallbackTheme.getColorOrDefault(str, 0);
    }

    @Override
    public final int getColorByName(String str) {
        return getColorOrDefault(str, 0);
    }

    @Override
    public final int getStyleType() {
        // A customTheme.type of 1 gives style type 2; any other value, including 0, gives 1.
        if (1 == this.customTheme.type) {
            return 2;
        }
        return 1;
    }

    @Override
    public final int getResourceType() {
        return 3;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public final DefaultTheme getKeyboardTheme() {
        int i;
        // Uses isFlat, not the isFlatResource test used by the other lookups; flat themes build on
        // the GRAPHITE style and others on WIND, and ThemeManager's singleton turns the style id
        // into a DefaultTheme.
        if (this.customTheme.isFlat()) {
            i = R.style.KeyboardTheme_GRAPHITE;
        } else {
            i = R.style.KeyboardTheme_WIND;
        }
        return ThemeManager.Holder.INSTANCE.getThemeForStyle(i);
    }

    @Override
    public final Drawable getDrawable(String str) {
        // A null name fails here with NullPointerException, the same exception the string switch
        // would raise.
        Objects.requireNonNull(str);
        switch (str) {
            case "keyPreviewBG":
                // Themes at version 2 or later build their own key-preview popup; older ones use
                // the fallback's.
                if (this.customTheme.version >= 2) {
                    return this.customTheme.createPopupDrawable(this.context);
                }
                return fallbackTheme.getDrawable(str);
            case "suggestionMenuKeyBackground":
                if (this.customTheme.isFlatResource()) {
                    StateListDrawable stateListDrawable = new StateListDrawable();
                    // 16842919 is android.R.attr.state_pressed; a StateListDrawable picks the
                    // first state set that matches, and the empty set matches everything, so it
                    // must be added last or the pressed colour would never show.
                    stateListDrawable.addState(new int[]{16842919}, new ColorDrawable(ThemeUtils.applyAlpha(48, this.customTheme.textColor)));
                    stateListDrawable.addState(new int[0], new ColorDrawable(0));
                    return stateListDrawable;
                }
                break;
            case "emojiDeleteKeyIcon":
                // createTintedBitmap can return null, so each tinted icon is checked before it is
                // wrapped in a BitmapDrawable.
                Bitmap deleteIcon = ThemeUtils.createTintedBitmap(this.context.getResources(), R.drawable.ic_keyboard_symbol_delete, this.customTheme.textColor);
                if (deleteIcon != null) {
                    return new BitmapDrawable(this.context.getResources(), deleteIcon);
                }
                // falls through to the alphabet icon when the delete icon can't be built
            case "iconAlphabet":
                Bitmap alphabetIcon = ThemeUtils.createTintedBitmap(this.context.getResources(), R.drawable.ic_keyboard_symbol_abc, this.customTheme.textColor);
                if (alphabetIcon != null) {
                    return new BitmapDrawable(this.context.getResources(), alphabetIcon);
                }
                // If the alphabet icon can't be built either, the fallback's drawable for the
                // requested name is used.
                break;
            case "android_background":
                return this.customTheme.createMoreKeyboardContainerBg(this.context);
            case "keyboardBackground":
                return this.customTheme.createKeyboardBackground(this.context);
            case "keyBackground":
                Drawable keyBackground = this.customTheme.createKeyBackground(this.context);
                // Only the key background falls back on null; the other builders' results are
                // returned as they are.
                if (keyBackground == null) {
                    return fallbackTheme.getDrawable(str);
                }
                return keyBackground;
            case "keyBackground_InMoreKeysKeyboardView":
                return this.customTheme.createMoreKeyBackground(this.context);
        }
        return fallbackTheme.getDrawable(str);
    }

    @Override
    public final Drawable getBackgroundDrawable() {
        return getDrawable("keyboardBackground");
    }

    @Override
    public final Uri getUri(String str) {
        // Returns null for every name, so callers must handle a missing URI.
        return null;
    }

    @Override
    public final ColorStateList getColorStateList(String str) {
        // keyTextColor always comes from the theme's text colours; more-keys text does only for
        // flat themes, and otherwise the fallback supplies it.
        switch (str) {
            case "keyTextColor":
                return this.customTheme.createTextColorDrawable();
            case "moreKeysKeyboardKeyTextColor":
                if (this.customTheme.isFlatResource()) {
                    return this.customTheme.createTextColorDrawable();
                }
                break;
        }
        return fallbackTheme.getColorStateList(str);
    }

    @Override
    public final String getTimeStampString() {
        return String.valueOf(this.customTheme.timeStamp);
    }

    @Override
    public final int compareTo(Object obj) {
        // An object of another type throws ClassCastException; a null argument, or a null
        // customTheme here, returns -1 so this instance sorts first.
        CustomThemeResource customThemeResource = (CustomThemeResource) obj;
        if (customThemeResource == null) {
            return -1;
        }
        CustomTheme2 theme = this.customTheme;
        if (theme != null) {
            return theme.compareTo(customThemeResource.customTheme);
        }
        return -1;
    }

    @Override
    public final void clearCache() {
        // This class keeps no cache of its own; each getDrawable call runs the theme's builders
        // again.
        fallbackTheme.clearCache();
    }

    @Override
    public final String getPrefix() {
        return "";
    }

    @Override
    public final Drawable getIconDrawable(int i) {
        return this.customTheme.getCustomColorIconBitmap(i);
    }

    @Override
    public final Drawable getPreviewDrawable() {
        BitmapDrawable bitmapDrawable;
        CustomTheme2 theme = this.customTheme;
        // No theme or an empty preview path means no preview drawable.
        if (theme == null || TextUtils.isEmpty(theme.previewImagePath)) {
            return null;
        }
        String str = this.customTheme.previewImagePath;
        Resources resources = this.context.getResources();
        String tag = ThemeUtils.TAG;
        Bitmap bitmap;
        if (!TextUtils.isEmpty(str)) {
            try {
                // decodeFile yields null for an unreadable or undecodable file; any Throwable is
                // also turned into null, and an OutOfMemoryError is first reported to
                // MemoryMonitor.
                bitmap = BitmapFactory.decodeFile(str);
            } catch (Throwable e) {
                if (e instanceof OutOfMemoryError) {
                    MemoryMonitor.onOutOfMemory();
                }
                bitmap = null;
            }
        } else {
            bitmap = null;
        }
        if (bitmap != null) {
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            bitmapDrawable = new BitmapDrawable(resources, bitmap);
            // Bounds match the bitmap's pixel size, e.g. a 720×400 image gets bounds (0, 0, 720,
            // 400), until the caller sets others.
            bitmapDrawable.setBounds(0, 0, width, height);
        } else {
            bitmapDrawable = null;
        }
        return bitmapDrawable;
    }

    @Override
    public final int getKeyBorderOpacity(Key key) {
        // The key argument is not used; every key gets the same theme-wide opacity.
        return this.customTheme.keyBorderOpacity;
    }
}
