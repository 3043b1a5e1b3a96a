/*
 * Static wrappers over the default shared preferences. Each call fetches the context from
 * AppContextHolder and goes through PreferenceHelper. Each write ends with apply, so the call
 * returns before the value reaches disk, but later reads in the process already see it.
 */
package core;

import android.content.SharedPreferences;

import java.util.Map;

import app.context.AppContextHolder;
import common.PreferenceHelper;

/** Reads and writes the app's default shared preferences. */
public final class PrefHelper {
    private PrefHelper() {
    }

    /**
     * Looked up again on every call, so AppContextHolder must already hold a context before any
     * method here runs.
     */
    private static SharedPreferences prefs() {
        return PreferenceHelper.getPreferences(AppContextHolder.getInstance().getContext());
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    /** Marks the key as shown (true). */
    public static void markShown(String key) {
        putBoolean(key, true);
    }

    /** Booleans, ints and other values (as strings) in one write. */
    public static void putAll(Map<String, ?> values) {
        // One editor collects every entry, so all the values land in a single apply.
        SharedPreferences.Editor editor = prefs().edit();
        for (Map.Entry<String, ?> e : values.entrySet()) {
            Object v = e.getValue();
            // Booleans and Integers keep their type. Anything else, including Long and null, is
            // stored as its String.valueOf text, so 5L becomes "5" and null becomes "null".
            if (v instanceof Boolean) editor.putBoolean(e.getKey(), (Boolean) v);
            else if (v instanceof Integer) editor.putInt(e.getKey(), (Integer) v);
            else editor.putString(e.getKey(), String.valueOf(v));
        }
        editor.apply();
    }
}
