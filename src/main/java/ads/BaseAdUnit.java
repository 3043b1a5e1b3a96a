package ads;

import adevents.AdEventListener;

import android.app.Activity;

/** Full-screen placement that is loaded ahead and shown on an activity. */
public abstract class BaseAdUnit extends ActivityAdUnit {

    public BaseAdUnit(String oid) {
        super(oid);
    }

    // Default-argument variant of loadAd; the listener is not forwarded.
    public static void loadAd$default(BaseAdUnit unit, Activity activity, AdEventListener listener, int mask, Object marker) {
        AdUnit2.show(unit, activity, null, mask, marker);
    }

    /** Shows a loaded ad on activity; false when none is loaded. */
    public final boolean show(Activity activity) {
        return canShow(activity);
    }

    public final boolean isAdLoaded() {
        return isLoaded();
    }
}
