/*
 * Loads a rewarded ad for the slot's ad unit and reports it through the base slot's result and
 * error hooks. After the base class's load runs, a default AdRequest is sent. The SDK's callback
 * either packs the ad with oid and adUnit into a RewardedAdResult for onResult or forwards the
 * failure message to onError.
 */
package app.ads.loaders;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.kk.valtara.config.AdUnit;

import TalbeDex.AbstractAdSlot;
import listener.AdUnitListener;
import rewarded.RewardedAdResult;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdLoader extends AbstractAdSlot {
    public RewardedAdLoader(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        Intrinsics.checkNotNullParameter(adUnitListener, "adUnitListener");
    }

    @Override // TalbeDex.AbstractAdSlot
    public final void load(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.load(activity);
        // A plain AdRequest with no extras; any targeting would have to be added to this builder.
        AdRequest adRequest = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
        RewardedAd.load(activity, this.adUnit.getValue(), adRequest, new RewardedAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "adError");
                RewardedAdLoader rewardedAdLoader = RewardedAdLoader.this;
                String message = loadAdError.getMessage();
                Intrinsics.checkNotNullExpressionValue(message, "adError.message");
                // Only the message text crosses to onError; the codes on LoadAdError are
                // discarded.
                rewardedAdLoader.onError(message);
            }

            @Override
            public final void onAdLoaded(RewardedAd rewardedAd) {
                Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
                RewardedAdLoader rewardedAdLoader = RewardedAdLoader.this;
                // No reward handling happens here; the ad is only wrapped and passed on.
                rewardedAdLoader.onResult(new RewardedAdResult(rewardedAd, rewardedAdLoader.oid, rewardedAdLoader.adUnit));
            }
        });
    }
}
