/*
 * Drives the config wrapper through its static state. A listener joins the shared listener list,
 * and start runs with the main looper idled so that its callbacks land. String lookups are then
 * checked against defaults and against the cache they fill. Finally a realtime update is pushed
 * through the wrapper's own update listener.
 */
package remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.google.firebase.remoteconfig.ConfigUpdate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    /**
     * Records callbacks in arrival order, so the test can check which one came last.
     */
    private final List<String> heard = new ArrayList<>();
    private final RemoteConfig.ConfigUpdateListener listener = new RemoteConfig.ConfigUpdateListener() {
        @Override
        public void onComplete() {
            heard.add("complete");
        }

        @Override
        public void onUpdate() {
            heard.add("update");
        }
    };

    @After
    public void tearDown() {
        // listeners is static, so this listener must be removed after each test; otherwise it
        // would keep hearing callbacks meant for later tests.
        RemoteConfig.listeners.remove(listener);
    }

    @Test
    public void servesDefaultsFetchesAndTellsListeners() {
        RemoteConfig.listeners.add(listener);
        RemoteConfig.instance.start(ApplicationProvider.getApplicationContext());
        // Idling the main looper lets the callbacks queued by start run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(RemoteConfig.isInitialized);
        // Only the last entry is checked, because start may report other callbacks before
        // completion; clearing the list lets the update phase start empty.
        assertEquals(List.of("complete"), heard.subList(heard.size() - 1, heard.size()));
        heard.clear();
        assertEquals("0", RemoteConfig.getString("theme_detail_plan"));
        assertTrue(RemoteConfig.getString("theme_creator_button_styles").contains("\"btn_1\""));
        // An unknown key gives an empty string, not null.
        assertEquals("", RemoteConfig.getString("no_such_key"));
        // Reading a key stores it in the static cache, which the update step below inspects.
        assertTrue(RemoteConfig.cache.containsKey("theme_detail_plan"));

        // A realtime update of one key activates it, drops its cached value and tells the listeners.
        RemoteConfig.configUpdateListener.onUpdate(ConfigUpdate.create(Set.of("theme_detail_plan")));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("update"), heard);
        assertFalse(RemoteConfig.cache.containsKey("theme_detail_plan"));
        // A key that the update does not name keeps its cached value.
        assertTrue(RemoteConfig.cache.containsKey("theme_creator_button_styles"));
    }
}
