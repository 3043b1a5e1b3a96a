/*
 * Base for ad slots that report their load lifecycle to one AdUnitListener: load announces the
 * start, and a subclass later calls onResult or onError, which pass success or failure on with
 * this slot's oid and adUnit. All three fields are fixed at construction and rejected there if
 * null.
 */
package TalbeDex;

import android.app.Activity;

import androidx.annotation.CallSuper;

import com.kk.valtara.config.AdUnit;

import ad.Ad;

import listener.AdUnitListener;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractAdSlot implements AdSlot {

    public final String oid;
    public final AdUnit adUnit;
    public final AdUnitListener adUnitListener;
    /**
     * Overrides must call super so the listener still receives the loaded ad.
     */
    @CallSuper
    public void onResult(Ad ad) {
        adUnitListener.onAdLoaded(ad);
    }
    /**
     * A null errorMsg throws here before the listener is called.
     */
    @CallSuper
    public void onError(String errorMsg) {
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        adUnitListener.onAdLoadFailed(oid, adUnit, errorMsg);
    }

    public AbstractAdSlot(String str, AdUnit adUnit, AdUnitListener adUnitListener) {
        Intrinsics.checkNotNullParameter(str, "oid");
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        Intrinsics.checkNotNullParameter(adUnitListener, "adUnitListener");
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
        Intrinsics.checkNotNullParameter(activity, "activity");
        adUnitListener.onAdLoadStart(oid, adUnit);
    }
}
