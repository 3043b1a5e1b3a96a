package analytics;

import android.content.Context;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import app.analytics.EventReporter;
import tracking.EventParams;

/**
 * The app's analytics facade: each call sends the event "<page>_<action>" through EventReporter to
 * Firebase, Facebook and Singular.
 */
public final class Analytics {
    /**
     * Called once by the Application. Facebook gets events once its SDK is set up (that needs the
     * app's Facebook id); until then its logger stays unset and EventReporter skips it.
     */
    public static void init(Context context) {
        if (FacebookSdk.isInitialized()) {
            FacebookLoggerHolder.logger = AppEventsLogger.newLogger(context);
        }
    }

    public static void logEvent(Context context, String page, String action) {
        logEvent(context, page, action, null);
    }

    public static void logEvent(Context context, String page, String action, EventParams.AnalyticsParams params) {
        EventReporter.logEvent(page, action, params != null ? params : new EventParams.AnalyticsParams());
    }

    public static void logEventParams(Context context, String page, String action, EventParams.AnalyticsParams params) {
        logEvent(context, page, action, params);
    }

    public static void logEventWithParams(Context context, String page, String action, EventParams.AnalyticsParams params) {
        logEvent(context, page, action, params);
    }

    public static void report(Context context, String page, String action, EventParams.AnalyticsParams params) {
        logEvent(context, page, action, params);
    }

    /** The type ("tech") names the kind of event; the sinks take only page, action and params. */
    public static void report(Context context, String page, String action, String type, EventParams.AnalyticsParams params) {
        logEvent(context, page, action, params);
    }

    public static void reportEvent(Context context, String page, String action) {
        logEvent(context, page, action, null);
    }

    public static void reportEvent(Context context, String page, String action, EventParams.AnalyticsParams params) {
        logEvent(context, page, action, params);
    }

    public static void reportEventWithParams(Context context, String page, String action, EventParams.AnalyticsParams params) {
        logEvent(context, page, action, params);
    }

    public static void track(Context context, String page, String action) {
        logEvent(context, page, action, null);
    }

    public static void log(Context context, String page, String action, EventParams.AnalyticsParams params) {
        logEvent(context, page, action, params);
    }

    /**
     * Hears every event that EventReporter sends, with the item as the caller named it. It only
     * logs, and never calls EventReporter back.
     */
    public static void onEvent(Context context, String prefix, String item, EventParams.AnalyticsParams params) {
        Log.d("Analytics", prefix + " " + item + " " + (params == null ? null : params.bundle));
    }
}
