package analytics;

import com.facebook.appevents.j_2;

/**
 * Static slot shared across the process. It stays null until something assigns it.
 */
public final class FacebookLoggerHolder {
    public static j_2 appEventsLogger;
}
