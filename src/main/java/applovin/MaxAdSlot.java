/*
 * Loads one AppLovin MAX full-screen ad for an AdUnit, using the unit's value as the MAX ad unit
 * id. It builds a MaxRewardedAd when the format is REWARDED and a MaxInterstitialAd for any other
 * format. A single listener serves both kinds: a successful load reports a wrapper of the loaded
 * ad through the inherited onResult, and a failed load reports the error message through onError.
 */
package applovin;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.kk.valtara.config.AdFormat;
import com.kk.valtara.config.AdUnit;

import TalbeDex.AbstractAdSlot;
import ads.max.MaxInterstitialAdapter;
import ads2.MaxRewardedAdWrapper;
import listener.AdUnitListener;

/** Loads one MAX interstitial or rewarded ad; the loaded ad is shown through its adapter. */
public final class MaxAdSlot extends AbstractAdSlot {
    private MaxInterstitialAd interstitialAd;
    private MaxRewardedAd rewardedAd;

    public MaxAdSlot(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
    }

    @Override
    public void load(Activity activity) {
        super.load(activity);
        // One listener object fits both ad kinds because MaxRewardedAdListener extends
        // MaxAdListener, which is what MaxInterstitialAd.setListener accepts.
        MaxRewardedAdListener listener = new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                onLoaded();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                onError(error.getMessage());
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
            }
        };
        // The created ad is kept in its own field so that onLoaded can tell which kind was loaded.
        if (adUnit.getFormat() == AdFormat.REWARDED) {
            rewardedAd = new MaxRewardedAd(adUnit.getValue(), activity);
            rewardedAd.setListener(listener);
            rewardedAd.loadAd();
        } else {
            interstitialAd = new MaxInterstitialAd(adUnit.getValue(), activity);
            interstitialAd.setListener(listener);
            interstitialAd.loadAd();
        }
    }

    private void onLoaded() {
        // rewardedAd is set only in the REWARDED branch, so a non-null value picks the rewarded
        // wrapper; otherwise the interstitial loaded and gets the interstitial adapter.
        onResult(rewardedAd != null ? new MaxRewardedAdWrapper(rewardedAd, oid, adUnit)
                : new MaxInterstitialAdapter(interstitialAd, oid, adUnit));
    }
}
