package tracking;

import android.os.Bundle;

/**
 * Parameters of one analytics event, handed to app.analytics.EventReporter.
 */
public final class EventParams {
    public static class AnalyticsParams {
        public final Bundle bundle = new Bundle();

        public final void put(String key, String value) {
            bundle.putString(key, value);
        }
    }
}
