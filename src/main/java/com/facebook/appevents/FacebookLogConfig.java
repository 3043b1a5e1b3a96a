package com.facebook.appevents;

/**
 * The app's debug-log switch for its analytics and ad reporters (set with the ad layer's debug
 * mode). While it is off, the reporters build no debug text.
 */
public final class FacebookLogConfig {
    public static boolean debugLogging;
}
