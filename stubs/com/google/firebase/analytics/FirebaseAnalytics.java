// Stand-in for the Firebase Analytics SDK (com.google.firebase:firebase-analytics), which no registry here serves.
// It logs each event with Log.d and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    public static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d(TAG, "logEvent " + name + " " + params);
    }

    public static final class Param {
        public static final String CURRENCY = "currency";
        public static final String VALUE = "value";
    }
}
