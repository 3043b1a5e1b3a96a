package common;

import android.util.Log;

/** Debug log lines. */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /** A log line at an android.util.Log priority; a null tag logs as "Logger". */
    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag != null ? tag : "Logger", message);
    }

    public static void debug(String message) {
        Log.d("Logger", message);
    }
}
