/*
 * Handles the agree button of the privacy dialog: it writes the consent flag to the default shared
 * preferences, logs an analytics event, and then closes the dialog held in FileUtils.
 */
package privacy;

import android.preference.PreferenceManager;
import android.view.View;

import com.bralerix.ui.main.MainActivity;

import analytics.Analytics;

/** "Agree": stores the consent ("isAgree"), so the dialog is not shown again, and closes it. */
public final class AgreeClickListener implements View.OnClickListener {
    private final boolean isEuVersion;
    private final MainActivity activity;

    public AgreeClickListener(boolean isEuVersion, MainActivity activity) {
        this.isEuVersion = isEuVersion;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("isAgree", true).apply();
        // The EU flow logs under its own event name, so the two kinds of consent are counted
        // apart.
        Analytics.logEvent(activity, isEuVersion ? "eu_privacy_pop" : "privacy_pop", "agree");
        FileUtils.dismissDialog();
    }
}
