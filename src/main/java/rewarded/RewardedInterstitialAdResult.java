/*
 * Wraps a loaded AdMob RewardedInterstitialAd: show() attaches a full-screen callback, a
 * paid-event listener and a reward listener that forward to the given AdCallback and to the
 * inherited onPaidEvent, then shows the ad in the activity.
 */
package rewarded;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.kk.valtara.config.AdUnit;

import adcallback.AdCallback;
import adwrapper.BaseAdWrapper;

/**
 * A loaded AdMob RewardedInterstitialAd: shows it and hands its events to the caller's callback; paid events go to
 * the revenue handler.
 */
public final class RewardedInterstitialAdResult extends BaseAdWrapper {
    public final RewardedInterstitialAd rewardedInterstitialAd;
    public String customOid;

    /**
     * The base class gets the ad, its oid and its unit; the typed field keeps the ad for show().
     */
    public RewardedInterstitialAdResult(RewardedInterstitialAd rewardedInterstitialAd, String oid, AdUnit adUnit) {
        super(rewardedInterstitialAd, oid, adUnit);
        this.rewardedInterstitialAd = rewardedInterstitialAd;
    }

    @Override
    public void setDelegateOid(String delegateOid) {
        this.customOid = delegateOid;
    }

    @Override
    public void show(Activity activity, AdCallback callback) {
        // This must be attached before show() to receive that showing's events.
        rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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
        // The lambda reads customOid when the event fires, so a delegate oid set after show()
        // still applies; it is null if none was set.
        rewardedInterstitialAd.setOnPaidEventListener(adValue -> onPaidEvent(customOid, adValue));
        rewardedInterstitialAd.show(activity, rewardItem -> callback.onRewarded());
    }
}
