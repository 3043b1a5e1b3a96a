package ads;

import adcore.AdCenter;
import adcore.AdInstance;

import android.app.Activity;

public class ActivityAdUnit extends AdUnit2 {

    public ActivityAdUnit(String oid) {
        super(oid);
    }

    /**
     * True only when an instance exists and returns an ad for this activity.
     */
    public final boolean canShow(Activity activity) {
        String unitOid = oid;
        AdInstance instance = AdCenter.INSTANCE.getAd(unitOid);
        boolean available = false;
        if ((instance == null ? null : instance.getAdFor(activity)) != null) {
            available = true;
        }

        return available;
    }

    /** Starts loading this placement's ad; listeners hear when it has loaded. */
    public final void loadAd(Activity activity) {
        show(this, activity, null, 2, null);
    }

    /** Shows the loaded ad, if there is one; a reward reaches the listeners as onRewardEarned. */
    public boolean show(Activity activity) {
        return canShow(activity);
    }
}