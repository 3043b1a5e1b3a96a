/*
 * Builds a one-line label from the active network's type name, using the app-wide context, or a
 * "none" label when nothing is connected.
 */
package platform;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.context.AppContextHolder;

/** The active network, as one line of the about screen's device info. */
public final class ConnectivityUtils {
    private ConnectivityUtils() {
    }

    public static String getNetworkInfo() {
        Context context = AppContextHolder.getInstance().getContext();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // A missing ConnectivityManager, no active network or a network not yet connected all give
        // "Network = none"; otherwise the label is "Network = " followed by the network's type
        // name.
        if (info == null || !info.isConnected()) {
            return "Network = none";
        }
        return "Network = " + info.getTypeName();
    }
}
