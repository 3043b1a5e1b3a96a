package adwrapper;

import android.app.Activity;

import com.kk.valtara.config.AdUnit;

import ad.Ad;
import adcallback.AdCallback;

/**
 * A loaded full-screen ad (interstitial, rewarded, app-open) around the SDK's ad object.
 */
public abstract class BaseAdWrapper extends Ad {
    public final Object sdkAd;
    public final AdUnit oidHolder;

    public BaseAdWrapper(Object sdkAd, String oid, AdUnit adUnit) {
        super(oid, adUnit);
        this.sdkAd = sdkAd;
        this.oidHolder = adUnit;
    }

    /** The placement that shows this ad, when it is not the one that loaded it. */
    public abstract void setDelegateOid(String delegateOid);

    public abstract void show(Activity activity, AdCallback callback);
}
