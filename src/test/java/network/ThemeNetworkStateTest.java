/*
 * Checks that the network helpers follow the active network the ConnectivityManager reports. The
 * network is available with no setup, off once a disconnected network is active, and unavailable
 * when no active network exists at all.
 */
package network;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ThemeNetworkStateTest {

    @Test
    public void followsTheActiveNetwork() {
        Context context = ApplicationProvider.getApplicationContext();
        assertTrue(ThemeNetworkState.isNetworkAvailable(context));
        // isNetworkOff takes no context; here it is only checked right after isNetworkAvailable,
        // and it comes out as the opposite of that result.
        assertFalse(ThemeNetworkState.isNetworkOff());

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The arguments are detailed state, type, subtype, isAvailable and state. A Wi-Fi network
        // marked available (the true argument) but in the DISCONNECTED state still counts as
        // unavailable.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(ThemeNetworkState.isNetworkAvailable(context));
        assertTrue(ThemeNetworkState.isNetworkOff());

        // No active network at all also gives false.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(ThemeNetworkState.isNetworkAvailable(context));
    }
}
