/*
 * Holds one static, mutable app-events logger that starts null until some code assigns it.
 */
package analytics;

import com.facebook.appevents.AppEventsLogger;

public final class FacebookLoggerHolder {
    public static AppEventsLogger logger;
}
