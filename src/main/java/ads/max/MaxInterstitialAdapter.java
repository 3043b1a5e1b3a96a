/*
 * Wraps an AppLovin MAX interstitial behind the shared ad-wrapper interface. show attaches a
 * display listener that logs shown and hidden events for the ad unit and passes them to the
 * caller's AdCallback. It also attaches a revenue listener that reports paid impressions to the
 * AdRevenueHooks hook, then starts the ad.
 */
package ads.max;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.kk.valtara.config.AdUnit;

import ad.AdEventLogger;

import adwrapper.BaseAdWrapper;

import tracking.AdRevenueHooks;

import adcallback.AdCallback;

import com.applovin.mediation.MaxAdListener;

public final class MaxInterstitialAdapter extends BaseAdWrapper {
    /**
     * Set through setDelegateOid. When non-null it replaces the inherited oid in revenue reports.
     */
    public String delegateOid;
    public final MaxInterstitialAd interstitialAd;

    public MaxInterstitialAdapter(MaxInterstitialAd interstitialAd, String oid, AdUnit adUnit) {
        super(interstitialAd, oid, adUnit);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oid, "oid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void setDelegateOid(String delegateOid) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(delegateOid, "delegateOid");
        this.delegateOid = delegateOid;
    }

    /**
     * Each call replaces the listeners on the shared MaxInterstitialAd, so only the callback from
     * the latest show receives events.
     */
    @Override
    public final void show(Activity activity, AdCallback callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public final void onAdDisplayed(MaxAd maxAd) {
                AdEventLogger.INSTANCE.onAdShown(MaxInterstitialAdapter.this.adUnit.getValue());
                callback.onDisplayed();
            }

            @Override
            public final void onAdHidden(MaxAd maxAd) {
                AdEventLogger.INSTANCE.onAdHidden(MaxInterstitialAdapter.this.adUnit.getValue());
                callback.onAdClosed();
            }

            @Override
            public final void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
                // A missing error and a null message both become an empty string, so the callback
                // never receives null here.
                String message;
                if (error != null) {
                    message = error.getMessage();
                } else {
                    message = null;
                }
                callback.onAdFailedToShow(message == null ? "" : message);
            }
        });
        // The oid is chosen when revenue arrives, not when show runs, so a later setDelegateOid
        // still applies. With no hook registered, the revenue goes unreported.
        interstitialAd.setRevenueListener(maxAd -> {
            if (AdRevenueHooks.revenueListener != null) AdRevenueHooks.revenueListener.invoke(delegateOid != null ? delegateOid : oid, maxAd);
        });
        // An exception from showAd is printed and swallowed, and the callback gets no failure call
        // in that case.
        try {
            interstitialAd.showAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
