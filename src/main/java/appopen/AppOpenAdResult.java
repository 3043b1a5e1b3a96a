/*
 * Wraps a loaded AdMob AppOpenAd and shows it, passing its show, dismiss and show-failure events
 * to the caller's AdCallback. Paid events go to the inherited onPaidEvent along with the oid set
 * through setDelegateOid. That oid stays null until setDelegateOid is called.
 */
package appopen;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.kk.valtara.config.AdUnit;

import adcallback.AdCallback;
import adwrapper.BaseAdWrapper;

/**
 * A loaded AdMob AppOpenAd: shows it and hands its events to the caller's callback; paid events go to
 * the revenue handler.
 */
public final class AppOpenAdResult extends BaseAdWrapper {
    public final AppOpenAd appOpenAd;
    public String customOid;

    public AppOpenAdResult(AppOpenAd appOpenAd, String oid, AdUnit adUnit) {
        super(appOpenAd, oid, adUnit);
        this.appOpenAd = appOpenAd;
    }

    @Override
    public void setDelegateOid(String delegateOid) {
        this.customOid = delegateOid;
    }

    @Override
    public void show(Activity activity, AdCallback callback) {
        // The content callback is attached at show time, so each show reports to the callback
        // passed with that show.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                callback.onDisplayed();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                callback.onAdFailedToShow(adError.getMessage());
            }
        });
        // The lambda reads customOid when a paid event arrives, not when show runs, so a
        // setDelegateOid call made after show still applies.
        appOpenAd.setOnPaidEventListener(adValue -> onPaidEvent(customOid, adValue));
        appOpenAd.show(activity);
    }
}
