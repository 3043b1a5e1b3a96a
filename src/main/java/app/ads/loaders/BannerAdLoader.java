/*
 * Builds a standard-size banner view for the slot's ad unit, starts its load, and reports the view
 * itself as the slot's result. Each load call makes a fresh AdView on the application context,
 * hidden until something shows it. The listener turns the first load event into a BannerAd holding
 * the view plus oid and adUnit. Failure messages go to onError.
 */
package app.ads.loaders;

import android.view.View;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.kk.valtara.config.AdUnit;

import TalbeDex.AbstractAdSlot;
import ad.banner.BannerAd;
import listener.AdUnitListener;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdLoader extends AbstractAdSlot {

    public BannerAdLoader(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        Intrinsics.checkNotNullParameter(adUnitListener, "adUnitListener");
    }

    @Override // TalbeDex.AbstractAdSlot
    public final void load(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.load(activity);
        final AdView adView = new AdView(activity.getApplicationContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(this.adUnit.getValue());
        // GONE, so the banner takes no layout space until made visible.
        adView.setVisibility(View.GONE);
        adView.setAdListener(new AdListener() {

            // Only the first successful load is reported.
            public boolean loaded;

            @Override
            public final void onAdLoaded() {
                // The AdView can fire onAdLoaded more than once for the same view. This guard
                // keeps onResult to one call per load() invocation, since each invocation builds a
                // new view and a new listener with its own flag.
                if (this.loaded) {
                    return;
                }
                this.loaded = true;
                BannerAdLoader bannerAdLoader = BannerAdLoader.this;
                bannerAdLoader.onResult(new BannerAd(adView, bannerAdLoader.oid, bannerAdLoader.adUnit));
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "adError");
                BannerAdLoader bannerAdLoader = BannerAdLoader.this;
                String message = loadAdError.getMessage();
                Intrinsics.checkNotNullExpressionValue(message, "adError.message");
                bannerAdLoader.onError(message);
            }
        });
        // The listener is attached before loadAd so that no load event arrives before it is in
        // place.
        adView.loadAd(new AdRequest.Builder().build());
    }
}
