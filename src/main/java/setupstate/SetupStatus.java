package setupstate;

import android.app.Activity;

import common.PreferenceHelper;

/**
 * Setup state: whether the setup was opened from a push message, and the count of completed
 * enable steps (read by {@link ui.setup.BundleFactory#getSetupCount}).
 */
public final class SetupStatus {
    public static final String KEY_SETUP_COUNT = "setup_count";

    private static final SetupStatus INSTANCE = new SetupStatus();

    public boolean fromPush;

    public static SetupStatus getInstance() {
        return INSTANCE;
    }

    public static void onKeyboardEnabled(Activity activity) {
        int count = PreferenceHelper.getPreferences(activity).getInt(KEY_SETUP_COUNT, 0);
        PreferenceHelper.getPreferences(activity).edit().putInt(KEY_SETUP_COUNT, count + 1).apply();
    }
}
