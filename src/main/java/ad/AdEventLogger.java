package ad;

import android.util.Log;

/**
 * Logs when a full-screen ad unit is shown and hidden.
 */
public final class AdEventLogger {
    public static final AdEventLogger INSTANCE = new AdEventLogger();

    private AdEventLogger() {
    }

    public void onAdShown(String adUnitId) {
        Log.d("ValtaRa", "shown " + adUnitId);
    }

    public void onAdHidden(String adUnitId) {
        Log.d("ValtaRa", "hidden " + adUnitId);
    }
}
