/*
 * Sends one analytics event to several reporting backends in turn: a shared Analytics hook, then
 * Firebase, then Facebook when its logger holder is set, and last Singular with the bundle
 * converted to JSON. Firebase, Facebook and Singular each get the name prefix, underscore, item,
 * and each builds an EventLogMessage that is printed only when AppHelpers.debugLog is on. The
 * Singular step is the only one wrapped in a try block, so an exception thrown earlier reaches the
 * caller.
 */
package app.analytics;

import android.os.Bundle;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.AppHelpers;
import com.bralerix.plugin.manager.App;

import ad.revenue.EventLogMessage;
import ad.revenue.FirebaseReporter;

import analytics.Analytics;
import analytics.FacebookLoggerHolder;

import com.singular.sdk.Singular;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import singular.SingularErrorMessage;

import tracking.EventParams;

public final class EventReporter {
    // Sends the event "<prefix>_<item>" to Firebase, Facebook (when its logger is set) and Singular.
    public static final void logEvent(String prefix, String item, EventParams.AnalyticsParams params) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The Analytics hook gets the item before the rename below.
        Analytics.onEvent(App.getContext(), prefix, item, params);
        // Only the later backends see the short name, so prefix "kb" is sent as "kb_kb_open".
        if (Intrinsics.areEqual(item, "check_out_activity_layout_kb_open")) {
            item = "kb_open";
        }
        // params is read without a null check, so a null params throws here, while a null bundle
        // is passed on as is.
        Bundle bundle = params.bundle;
        FirebaseReporter firebaseReporter = FirebaseReporter.INSTANCE;
        EventLogMessage firebaseMessage = new EventLogMessage(prefix, item, bundle);
        if (AppHelpers.debugLog) {
            Log.d("FirebaseReporter", (String) firebaseMessage.invoke());
        }
        FirebaseReporter.analytics.logEvent(prefix + "_" + item, bundle);
        AppEventsLogger logger = FacebookLoggerHolder.logger;
        JSONObject json = null;
        if (logger != null) {
            EventLogMessage facebookMessage = new EventLogMessage(prefix, item, bundle);
            if (AppHelpers.debugLog) {
                Log.d("FacebookReporter", (String) facebookMessage.invoke());
            }
            String facebookEvent = prefix + "_" + item;
            AppEventsLogger facebookLogger = FacebookLoggerHolder.logger;
            // The holder is read a second time, and this branch throws an uninitialized-property
            // exception if the logger was cleared after the check above.
            if (facebookLogger == null) {
                Intrinsics.throwUninitializedPropertyAccessException("logger");
                throw null;
            }
            facebookLogger.logEvent(facebookEvent, bundle);
        }
        String eventName = prefix + "_" + item;
        if (bundle != null) {
            try {
                JSONObject converted = new JSONObject();
                for (String key : bundle.keySet()) {
                    // JSONObject.wrap returns null for a value it cannot convert, and put with a
                    // null value drops that key rather than failing.
                    converted.put(key, JSONObject.wrap(bundle.get(key)));
                }
                json = converted;
            } catch (Exception e) {
                // The event is then sent without parameters.
            }
        }
        // The Singular message is logged only after eventJSON returns. An exception logs the error
        // message instead and is not rethrown.
        try {
            // json is still null here when the bundle was null or the conversion threw.
            Singular.eventJSON(eventName, json);
            EventLogMessage singularMessage = new EventLogMessage(prefix, item, bundle);
            if (AppHelpers.debugLog) {
                Log.d("SingularReporter", (String) singularMessage.invoke());
            }
        } catch (Exception e) {
            SingularErrorMessage errorMessage = new SingularErrorMessage(eventName);
            if (AppHelpers.debugLog) {
                Log.d("SingularReporter", (String) errorMessage.invoke());
            }
        }
    }
}
