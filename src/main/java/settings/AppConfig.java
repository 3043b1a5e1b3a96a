package settings;

import android.content.Context;
import android.preference.PreferenceManager;

/** The user's setting for moving (gravity and parallax) keyboard backgrounds; on by default. */
public final class AppConfig {
    private AppConfig() {
    }

    public static boolean isGravityEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_gravity_enabled", true);
    }
}
