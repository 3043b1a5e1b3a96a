package app.common;

import android.util.Log;

/**
 * Reports caught errors. No crash-reporting service is built in: each report is written to the
 * log.
 */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    /** The log tag for a part of the app. */
    public static String tag(String name) {
        return name;
    }

    public static void report(Throwable error) {
        Log.e(TAG, "caught error", error);
    }

    public static void report(Throwable error, int level) {
        Log.e(TAG, "caught error (level " + level + ")", error);
    }

    public static void report(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
