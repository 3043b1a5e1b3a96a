/*
 * Checks how one analytics call fans out to two sinks by reading the messages Robolectric's
 * ShadowLog captured under each sink's tag. Category and action are joined with an underscore. One
 * sink logs the params as a Bundle and the other as JSON. One long action name is shortened for
 * the sinks while its own log keeps the raw name.
 */
package analytics;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import tracking.EventParams;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private static List<String> log(String tag) {
        // Message texts logged under the tag, in the order they were logged.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void eventReachesFirebaseAndSingular() {
        Context context = ApplicationProvider.getApplicationContext();
        EventParams.AnalyticsParams params = new EventParams.AnalyticsParams();
        params.put("tab", "wallpaper");
        // "main_page" and "tab_show" should reach both sinks as the single name
        // "main_page_tab_show".
        Analytics.logEventParams(context, "main_page", "tab_show", params);

        assertTrue(log("FirebaseAnalytics").contains("logEvent main_page_tab_show Bundle[{tab=wallpaper}]"));
        assertTrue(log("Singular").contains("eventJSON main_page_tab_show {\"tab\":\"wallpaper\"}"));
    }

    @Test
    public void keyboardOpenIsRenamedForTheSinksOnly() {
        Analytics.track(ApplicationProvider.getApplicationContext(), "theme", "check_out_activity_layout_kb_open");

        // The untouched category and action, logged separately under the "Analytics" tag.
        assertTrue(log("Analytics").contains("theme check_out_activity_layout_kb_open Bundle[{}]"));
        // The sinks get "theme_kb_open": the action is cut down to its "kb_open" ending.
        assertTrue(log("FirebaseAnalytics").contains("logEvent theme_kb_open Bundle[{}]"));
        assertTrue(log("Singular").contains("eventJSON theme_kb_open {}"));
    }
}
