package ad;

import android.view.ViewGroup;

import com.kk.valtara.config.AdUnit;

/**
 * A loaded ad that is shown inside a view of the screen (native or banner).
 */
public abstract class NativeAd extends Ad {

    public NativeAd(String oid, AdUnit adUnit) {
        super(oid, adUnit);
    }

    /** The placement that shows this ad, when it is not the one that loaded it. */
    public abstract void setDelegateOid(String delegateOid);

    /** Puts the ad's view into parent, in place of what parent held. */
    public abstract void attachTo(ViewGroup parent);

    public abstract void destroy();
}
