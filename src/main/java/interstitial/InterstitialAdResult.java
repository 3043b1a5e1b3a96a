/*
 * Shows a loaded InterstitialAd. show installs the full-screen callback and the paid event
 * listener just before showing, so each call replaces the listeners set by an earlier call.
 * Showed, dismissed and failed-to-show events go to onDisplayed, onAdClosed and onAdFailedToShow,
 * the last one with the error's message. Paid events go to onPaidEvent with customOid.
 */
package interstitial;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.kk.valtara.config.AdUnit;

import adcallback.AdCallback;
import adwrapper.BaseAdWrapper;

/**
 * A loaded AdMob InterstitialAd: shows it and hands its events to the caller's callback; paid events go to
 * the revenue handler.
 */
public final class InterstitialAdResult extends BaseAdWrapper {
    public final InterstitialAd interstitialAd;
    /**
     * Null until setDelegateOid is called; it is read when a paid event arrives, not when show
     * runs, so a value set after show still reaches later events.
     */
    public String customOid;

    public InterstitialAdResult(InterstitialAd interstitialAd, String oid, AdUnit adUnit) {
        super(interstitialAd, oid, adUnit);
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void setDelegateOid(String delegateOid) {
        this.customOid = delegateOid;
    }

    @Override
    public void show(Activity activity, AdCallback callback) {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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
        interstitialAd.setOnPaidEventListener(adValue -> onPaidEvent(customOid, adValue));
        interstitialAd.show(activity);
    }
}
