/*
 * Answers connectivity from the system ConnectivityManager's active network; isNetworkOff is the
 * inverse check, run against the app's global context.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bralerix.plugin.manager.App;

/** Whether the device has a connected network. */
public final class ThemeNetworkState {
    private ThemeNetworkState() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager, no active network or a network that is not yet connected all count as
        // unavailable.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static boolean isNetworkOff() {
        return !isNetworkAvailable(App.getContext());
    }
}
