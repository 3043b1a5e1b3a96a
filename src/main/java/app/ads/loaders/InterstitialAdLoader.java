/*
 * Loads a full-screen interstitial for the slot's ad unit and reports the outcome through the base
 * slot. load first runs the base class's load and then issues a default AdRequest. The SDK answers
 * through the callback, which either wraps the ad with the slot's oid and adUnit into an
 * InterstitialAdResult for onResult or hands the error message to onError.
 */
package app.ads.loaders;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.kk.valtara.config.AdUnit;

import TalbeDex.AbstractAdSlot;
import interstitial.InterstitialAdResult;
import listener.AdUnitListener;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdLoader extends AbstractAdSlot {

    public InterstitialAdLoader(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        Intrinsics.checkNotNullParameter(adUnitListener, "adUnitListener");
    }

    @Override // TalbeDex.AbstractAdSlot
    public final void load(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.load(activity);
        AdRequest adRequest = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
        // Every load call issues its own request with its own callback object.
        InterstitialAd.load(activity, this.adUnit.getValue(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "adError");
                InterstitialAdLoader interstitialAdLoader = InterstitialAdLoader.this;
                String message = loadAdError.getMessage();
                Intrinsics.checkNotNullExpressionValue(message, "adError.message");
                // Only the message text is forwarded; the error code on LoadAdError is not kept.
                interstitialAdLoader.onError(message);
            }

            @Override
            public final void onAdLoaded(InterstitialAd interstitialAd) {
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                InterstitialAdLoader interstitialAdLoader = InterstitialAdLoader.this;
                // The loaded ad is not shown here; it is only handed on inside the result.
                interstitialAdLoader.onResult(new InterstitialAdResult(interstitialAd, interstitialAdLoader.oid, interstitialAdLoader.adUnit));
            }
        });
    }
}
