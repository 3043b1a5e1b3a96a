/*
 * Sends named events with a parameter Bundle to Firebase Analytics through one instance created
 * from the app context when the class loads, writing each event to the debug log first when the
 * shared flag is on.
 */
package ad.revenue;

import android.os.Bundle;
import android.util.Log;

import com.facebook.appevents.AppHelpers;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralerix.plugin.manager.App;

import kotlin.jvm.functions.Function0;

public final class FirebaseReporter {
    public static final FirebaseReporter INSTANCE = new FirebaseReporter();

    public static final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(App.getContext());

    public static final void logEvent(String eventName, Bundle params) {
        // The lambda defers the concatenation, so no text is built unless debug logging is
        // enabled.
        Function0<String> message = () -> eventName + "  " + String.valueOf(params);
        if (AppHelpers.debugLog) {
            Log.d("FirebaseReporter", message.invoke());
        }

        analytics.logEvent(eventName, params);
    }

}
