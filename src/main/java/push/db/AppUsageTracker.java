package push.db;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.AppContextHolder;

/**
 * Counts how often the keyboard is used in each app, per kind of use (4: the toolbar menu), in
 * the preferences "app_usage" under "kind:package".
 */
public final class AppUsageTracker {
    private static final AppUsageTracker INSTANCE = new AppUsageTracker();

    public static AppUsageTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void track(int kind, String packageName) {
        SharedPreferences prefs = AppContextHolder.getInstance().getContext()
                .getSharedPreferences("app_usage", Context.MODE_PRIVATE);
        String key = kind + ":" + packageName;
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }
}
