package ad;

import com.google.android.gms.ads.AdValue;
import com.kk.valtara.config.AdUnit;

import functions.RevenueHandler5;

/**
 * A loaded ad of one placement (oid) and ad unit. Paid events go to revenueHandler, set by whoever
 * hands the ad out.
 */
public abstract class Ad {
    public final String oid;
    public final AdUnit adUnit;
    public RevenueHandler5 revenueHandler;

    public Ad(String oid, AdUnit adUnit) {
        this.oid = oid;
        this.adUnit = adUnit;
    }

    /** Reports one paid event under delegateOid when set, else under this ad's oid. */
    public void onPaidEvent(String delegateOid, AdValue adValue) {
        if (revenueHandler != null) {
            revenueHandler.onAdRevenue(delegateOid != null ? delegateOid : oid, adValue, this, adUnit.getValue(), null);
        }
    }
}
