package ads;

import adcore.AdCenter;
import adcore.AdInstance;

import android.app.Activity;

public class ActivityAdUnit extends AdUnit2 {

    public ActivityAdUnit(String oid) {
        super(oid);
    }

    /**
     * Shows the loaded ad, if there is one; a reward reaches the listeners as onRewardEarned. True
     * only when an instance exists and shows an ad on this activity.
     */
    public final boolean show(Activity activity) {
        String unitOid = oid;
        AdInstance instance = AdCenter.INSTANCE.getAd(unitOid);
        boolean shown = false;
        if ((instance == null ? null : instance.showAd(activity)) != null) {
            shown = true;
        }

        return shown;
    }

    /** Starts loading this placement's ad; listeners hear when it has loaded. */
    public final void loadAd(Activity activity) {
        load(this, activity, null, 2, null);
    }
}