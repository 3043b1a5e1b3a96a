/*
 * Checks that a store tracking session logs its duration event only after start has been called.
 * It reads what the analytics call wrote through Robolectric's captured log under the
 * FirebaseAnalytics tag.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StoreTrackingSessionTest {

    @Test
    public void exitReportsStoreDurationOnlyWhileActive() {
        Context context = ApplicationProvider.getApplicationContext();
        StoreTrackingSession session = new StoreTrackingSession();
        // Before start, reportExit must log nothing, so the tag's log list stays empty.
        session.reportExit(context, "back");
        assertEquals(0, ShadowLog.getLogsForTag("FirebaseAnalytics").size());

        session.start("sticker2_store");
        session.reportExit(context, "back");
        String logged = ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg;
        // The event name is the started name plus _duration, and the bundle carries the exit type
        // passed in; an exit right after start is expected to report duration=0.
        assertTrue(logged, logged.matches("logEvent sticker2_store_duration Bundle\\[\\{.*exit_type=back.*}]"));
        assertTrue(logged, logged.contains("duration=0"));
    }
}
