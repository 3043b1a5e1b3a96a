/*
 * Wraps a loaded AdMob RewardedAd for the shared ad layer: show() routes the ad's full-screen
 * events, its reward and its paid events to the given AdCallback and the base class, then starts
 * the ad.
 */
package rewarded;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.kk.valtara.config.AdUnit;

import adcallback.AdCallback;
import adwrapper.BaseAdWrapper;

/**
 * A loaded AdMob RewardedAd: shows it and hands its events to the caller's callback; paid events go to
 * the revenue handler.
 */
public final class RewardedAdResult extends BaseAdWrapper {
    public final RewardedAd rewardedAd;
    public String customOid;

    public RewardedAdResult(RewardedAd rewardedAd, String oid, AdUnit adUnit) {
        super(rewardedAd, oid, adUnit);
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void setDelegateOid(String delegateOid) {
        this.customOid = delegateOid;
    }

    @Override
    public void show(Activity activity, AdCallback callback) {
        // Registered before show(), so the displayed and failed-to-show events reach the callback.
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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
        // customOid is read when a paid event fires, so setDelegateOid still takes effect until
        // then; it is null until set.
        rewardedAd.setOnPaidEventListener(adValue -> onPaidEvent(customOid, adValue));
        // The reward comes through this listener, apart from onAdClosed.
        rewardedAd.show(activity, rewardItem -> callback.onRewarded());
    }
}
