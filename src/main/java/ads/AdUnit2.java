/*
 * Base for ad placements identified by an oid; each member looks up the placement's AdInstance in
 * AdCenter by that oid, and does nothing or reports not loaded when AdCenter returns no instance.
 */
package ads;

import adcore.AdCenter;
import adcore.AdInstance;

import adevents.AdEventListener;

import android.app.Activity;

public abstract class AdUnit2 {
    public final String oid;

    public AdUnit2(String oid) {
        this.oid = oid;
    }

    // Default-argument variant; the listener is not forwarded.
    public static void load(AdUnit2 unit, Activity activity, AdEventListener listener, int mask, Object marker) {
        String unitOid = unit.oid;
        // Only the activity and the unit's oid reach AdCenter; mask and marker are ignored too.
        AdCenter.INSTANCE.load(activity, unitOid, null);
    }

    /** Loads this placement's ad ahead of its show. */
    public final void preload(Activity activity) {
        load(this, activity, null, 2, null);
    }

    public final void addListener(AdEventListener listener) {
        String unitOid = oid;
        AdInstance instance = AdCenter.INSTANCE.getAd(unitOid);
        // When getAd returns null the listener is dropped, not queued for a later instance.
        if (instance != null) {
            instance.addListener(listener);
        }

    }

    public final boolean isLoaded() {
        String unitOid = oid;
        AdInstance instance = AdCenter.INSTANCE.getAd(unitOid);
        boolean loaded;
        if (instance == null) {
            loaded = false;
        } else {
            loaded = instance.isLoaded(null);
        }

        return loaded;
    }

    public final void removeListener(AdEventListener listener) {
        String unitOid = oid;
        AdInstance instance = AdCenter.INSTANCE.getAd(unitOid);
        if (instance != null) {
            instance.removeListener(listener);
        }

    }
}
