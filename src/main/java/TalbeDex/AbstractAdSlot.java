package TalbeDex;

import android.app.Activity;

import androidx.annotation.CallSuper;

import com.kk.valtara.config.AdUnit;

import ad.Ad;

import listener.AdUnitListener;

import ul.Intrinsics;

/**
 * Base slot that reports load start, success and failure to the listener. Overrides of the
 * CallSuper methods must call super, or the listener never sees that event.
 */
public abstract class AbstractAdSlot implements AdSlot {

    public final String oid;
    public final AdUnit adUnit;
    public final AdUnitListener adUnitListener;
    @CallSuper
    public void onResult(Ad ad) {
        adUnitListener.onAdLoaded(ad);
    }
    @CallSuper
    public void onError(String errorMsg) {
        Intrinsics.f(errorMsg, "errorMsg");
        adUnitListener.onAdLoadFailed(oid, adUnit, errorMsg);
    }

    /**
     * oid, unit and listener are checked here and fixed for the slot's lifetime.
     */
    public AbstractAdSlot(String str, AdUnit adUnit, AdUnitListener adUnitListener) {
        Intrinsics.f(str, "oid");
        Intrinsics.f(adUnit, "adUnit");
        Intrinsics.f(adUnitListener, "adUnitListener");
        this.oid = str;
        this.adUnit = adUnit;
        this.adUnitListener = adUnitListener;
    }

    @Override
    public final String getOid() {
        return this.oid;
    }

    @Override
    public final AdUnit getAdUnit() {
        return this.adUnit;
    }

    @Override
    @CallSuper
    public void load(Activity activity) {
        Intrinsics.f(activity, "activity");
        adUnitListener.onAdLoadStart(oid, adUnit);
    }
}
