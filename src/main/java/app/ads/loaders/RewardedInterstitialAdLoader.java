/*
 * Loads a rewarded interstitial ad for the slot's ad unit and turns the SDK's callback into this
 * slot's result or error. load delegates to the base class's load first, then sends a default
 * AdRequest through RewardedInterstitialAd.load. On success the callback wraps the ad with the
 * slot's oid and adUnit into a RewardedInterstitialAdResult for onResult. On failure it forwards
 * only the error message to onError.
 */
package app.ads.loaders;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.kk.valtara.config.AdUnit;

import TalbeDex.AbstractAdSlot;
import listener.AdUnitListener;
import rewarded.RewardedInterstitialAdResult;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedInterstitialAdLoader extends AbstractAdSlot {
    public RewardedInterstitialAdLoader(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        // The superclass receives the arguments before the null checks below run, so it sees them
        // unchecked.
        super(oid, adUnit, adUnitListener);
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        Intrinsics.checkNotNullParameter(adUnitListener, "adUnitListener");
    }

    @Override // TalbeDex.AbstractAdSlot
    public final void load(Activity activity) {
        // A null activity fails here, before the base load or any request.
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.load(activity);
        AdRequest adRequest = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
        RewardedInterstitialAd.load(activity, this.adUnit.getValue(), adRequest, new RewardedInterstitialAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "adError");
                RewardedInterstitialAdLoader rewardedInterstitialAdLoader = RewardedInterstitialAdLoader.this;
                String message = loadAdError.getMessage();
                Intrinsics.checkNotNullExpressionValue(message, "adError.message");
                // The error code is dropped; callers only ever get the message string.
                rewardedInterstitialAdLoader.onError(message);
            }

            @Override
            public final void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
                Intrinsics.checkNotNullParameter(rewardedInterstitialAd, "rewardedInterstitialAd");
                RewardedInterstitialAdLoader rewardedInterstitialAdLoader = RewardedInterstitialAdLoader.this;
                rewardedInterstitialAdLoader.onResult(new RewardedInterstitialAdResult(rewardedInterstitialAd, rewardedInterstitialAdLoader.oid, rewardedInterstitialAdLoader.adUnit));
            }
        });
    }
}
