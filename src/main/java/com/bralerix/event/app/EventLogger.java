package com.bralerix.event.app;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;

import app.analytics.EventReporter;

/**
 * The keyboard side's analytics logger: each call sends the event "<category>_<item>" through
 * EventReporter. The type ("click", "show", "item", "tech", ...) names the kind of event; the
 * sinks take only category, item and params.
 */
public final class EventLogger {
    public static final String TAG = "EventLogger";
    public static final String tag = TAG, eventTag = TAG, category = TAG, source = TAG;

    /** Start times (elapsedRealtime) of the pages being tracked, keyed "fragment_activity_<page>". */
    public static final HashMap<String, Long> pageStartTimes = new HashMap<>();

    public static class EventParams extends tracking.EventParams.AnalyticsParams {
    }

    public static class Params extends EventParams {
    }

    public static class Extra extends EventParams {
    }

    public static void logEvent(String category, String item, String type, EventParams params) {
        EventReporter.logEvent(category, item, params != null ? params : new EventParams());
    }

    /** The extras are sent along with the params. */
    public static void logEvent(String category, String item, String type, EventParams params, Extra extra) {
        EventParams all = new EventParams();
        if (params != null) {
            all.bundle.putAll(params.bundle);
        }
        if (extra != null) {
            all.bundle.putAll(extra.bundle);
        }
        logEvent(category, item, type, all);
    }

    public static void log(String category, String item, String type, EventParams params) {
        logEvent(category, item, type, params);
    }

    public static void log(String category, String item, String type, EventParams params, Extra extra) {
        logEvent(category, item, type, params, extra);
    }

    public static void report(String category, String item, String type, EventParams params) {
        logEvent(category, item, type, params);
    }

    public static void report(Context context, String category, String item, String type) {
        logEvent(category, item, type, null);
    }

    public static void reportEvent(String category, String item, String type, EventParams params) {
        logEvent(category, item, type, params);
    }

    public static void reportEvent(String category, String item, String type, EventParams params, Extra extra) {
        logEvent(category, item, type, params, extra);
    }

    public static void reportEventWithExtra(String category, String item, String type, Extra extra) {
        logEvent(category, item, type, null, extra);
    }

    public static void reportWithExtras(String category, String item, String type, EventParams params, Extra extra) {
        logEvent(category, item, type, params, extra);
    }

    public static void sendEvent(String category, String item, String type, EventParams params) {
        logEvent(category, item, type, params);
    }

    /** The input method is the context of a keyboard menu event; the event is like any other. */
    public static void logMenuEvent(Context ime, String category, String item, String type) {
        logEvent(category, item, type, null);
    }

    public static void trackPageStart(String pageName) {
        pageStartTimes.put(String.format("fragment_activity_%1$s", pageName), SystemClock.elapsedRealtime());
    }
}
