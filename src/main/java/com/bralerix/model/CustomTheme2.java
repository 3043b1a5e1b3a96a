package com.bralerix.model;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import app.theme.util.ThemeUtils;

import com.bralerix.tortaren.model.ButtonEffectItem;
import com.bralerix.tortaren.model.ButtonInfo;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import java.io.Serializable;

/**
 * A keyboard theme made in the DIY creator: a background (image or colour), an optional key
 * button image, and the colours of the key text, hints, dividers and gesture trail.
 */
public final class CustomTheme2 implements Comparable<CustomTheme2>, Serializable {
    public String name;
    /** 1: a flat theme drawn over the GRAPHITE base; anything else uses the WIND base. */
    public int type;
    /** Format version: 2 added the key preview popup, 4 the key border opacity. */
    public int version;
    /** When the theme was made; it also serves as the theme's id. */
    public long timeStamp;
    public int textColor;
    public int hintLabelColor;
    public int gestureLineColor;
    public int dividerColor;
    public int backgroundColor;
    /** Opacity (0-255) of the key borders and the emoji bar. */
    public int keyBorderOpacity = 255;
    public String backgroundImagePath;
    /** The key button image; empty for flat (borderless) buttons. */
    public String keyBackgroundPath;
    public String previewImagePath;
    /** Set once the save screen has stored the theme. */
    public boolean isSaved;
    /** Name of the key sound picked in the creator; null keeps the current sound. */
    public String sound;
    /** The key press effect picked in the creator; type 0 is none. */
    public ButtonEffectItem buttonEffect;
    /** The key border: 0 flat, 1 normal, 2 a downloaded button. */
    public int keyBorderStyle = 1;
    public ButtonInfo buttonInfo = ButtonInfo.getDefault();
    /** The address of the background picked in the creator, and the picture before its crop. */
    public String downloadUrl;
    public String originalImagePath;
    /** Blur radius (0: none) and brightness (-100..100, 0: unchanged) of the background. */
    public int blur;
    public int brightness;

    public int getKeyBorderStyle() {
        return keyBorderStyle;
    }

    public ButtonInfo getButtonInfo() {
        return buttonInfo;
    }

    public ButtonEffectItem getButtonEffect() {
        return buttonEffect;
    }

    public void setButtonEffect(ButtonEffectItem buttonEffect) {
        this.buttonEffect = buttonEffect;
    }

    /** The picked sound as the sound pages take it (by name), or null. */
    public Sound getSound() {
        if (sound == null) {
            return null;
        }
        Sound item = new Sound();
        item.name = sound;
        return item;
    }

    public boolean isFlat() {
        return type == 1;
    }

    /** Flat buttons: the keys have no image of their own. */
    public boolean isFlatResource() {
        return TextUtils.isEmpty(keyBackgroundPath);
    }

    public int getDividerColor() {
        return dividerColor;
    }

    private static Drawable decode(Context context, String path) {
        Bitmap bitmap = TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    public Drawable createKeyboardBackground(Context context) {
        Drawable image = decode(context, backgroundImagePath);
        return image != null ? image : new ColorDrawable(backgroundColor);
    }

    /** The key button image, or null for flat buttons. */
    public Drawable createKeyBackground(Context context) {
        return decode(context, keyBackgroundPath);
    }

    public Drawable createMoreKeyBackground(Context context) {
        return new ColorDrawable(ThemeUtils.applyAlpha(keyBorderOpacity, dividerColor));
    }

    public Drawable createMoreKeyboardContainerBg(Context context) {
        return new ColorDrawable(backgroundColor);
    }

    /** The key preview popup: a rounded box in the background colour. */
    public Drawable createPopupDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        drawable.setColor(backgroundColor);
        return drawable;
    }

    /** Key text: the hint colour while pressed, the text colour otherwise. */
    public ColorStateList createTextColorDrawable() {
        return new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_pressed}, new int[0]},
                new int[]{hintLabelColor, textColor});
    }

    /** The theme's own function-key icons: a custom theme has none, so the keyboard's are used. */
    public Drawable getCustomColorIconBitmap(int index) {
        return null;
    }

    /** Newest first. */
    @Override
    public int compareTo(CustomTheme2 other) {
        return other == null ? -1 : Long.compare(other.timeStamp, timeStamp);
    }
}
