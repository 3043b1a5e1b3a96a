/*
 * Marks the ad SDK as ready when mobile ads initialization completes, then lets AdManager react
 * through onSdkInitialized; the status map is logged only when AdManager.debug is set.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdMobInitListener implements OnInitializationCompleteListener {

    public static final AdMobInitListener INSTANCE = new AdMobInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        AdManager manager = AdManager.INSTANCE;
        if (AdManager.debug) {
            Log.i("ValtaRa:", " AdManager:  initAdMob: Initialized statusMap = " + status);
        }

        manager = AdManager.INSTANCE;
        // sdkReady is set before onSdkInitialized runs, so anything that callback starts already
        // sees the SDK as ready.
        AdManager.sdkReady = true;
        manager.onSdkInitialized();
    }
}
