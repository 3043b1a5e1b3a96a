// Stand-in for Singular's SDK (com.singular.sdk), which no registry here serves.
// It logs each event and ad revenue report with Log.d and sends nothing.
package com.singular.sdk;

import android.util.Log;

import org.json.JSONObject;

public final class Singular {
    public static final String TAG = "Singular";

    public static boolean eventJSON(String name, JSONObject args) {
        Log.d(TAG, "eventJSON " + name + " " + args);
        return true;
    }

    public static void adRevenue(SingularAdData data) {
        Log.d(TAG, "adRevenue " + data);
    }
}
