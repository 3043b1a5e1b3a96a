package ad.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import app.context.AppContextHolder;

/**
 * ServiceType.SERVICE_SETTING: the keyboard's own settings (key sound, its volume and switch,
 * one-hand and split layout), kept in the preferences "keyboard_settings".
 */
public final class SettingsStore implements BaseService {
    private static final String PREFS = "keyboard_settings";
    private static final String KEY_SOUND = "key_sound";
    private static final String KEY_SOUND_ENABLED = "key_sound_enabled";
    private static final String KEY_VOLUME = "key_sound_volume";
    private static final String KEY_ONE_HAND = "one_hand_mode";
    private static final String KEY_SPLIT = "split_layout";

    private static SharedPreferences prefs() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public void initialize() {
    }

    @Override
    public void release() {
    }

    /** The name of the selected key sound, or defValue when none was chosen. */
    public static String getSoundSetting(String defValue) {
        return prefs().getString(KEY_SOUND, defValue);
    }

    public static void setSoundSetting(String name) {
        prefs().edit().putString(KEY_SOUND, name).apply();
    }

    public static boolean isOneHandMode() {
        return prefs().getBoolean(KEY_ONE_HAND, false);
    }

    public static void setOneHandMode(boolean oneHand) {
        prefs().edit().putBoolean(KEY_ONE_HAND, oneHand).apply();
    }

    /** A screen at least 600dp wide on its short side. */
    public static boolean isTabletMode() {
        Configuration config = AppContextHolder.getInstance().getContext().getResources().getConfiguration();
        return config.smallestScreenWidthDp >= 600;
    }

    /** The stored key sound volume, -1 when none was stored. */
    public float getVolume() {
        return prefs().getFloat(KEY_VOLUME, -1f);
    }

    public void setVolume(float volume) {
        prefs().edit().putFloat(KEY_VOLUME, volume).apply();
    }

    /** The volume to play key sounds at: the stored one, 0.5 while none was stored. */
    public float getKeySoundVolume() {
        float volume = getVolume();
        return volume < 0f ? 0.5f : volume;
    }

    public void setSoundEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_SOUND_ENABLED, enabled).apply();
    }

    public boolean isSplitLayout() {
        return prefs().getBoolean(KEY_SPLIT, false);
    }

    public void setSplitLayout(boolean split) {
        prefs().edit().putBoolean(KEY_SPLIT, split).apply();
    }
}
