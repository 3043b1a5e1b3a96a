/*
 * Requests an app open ad for the slot's ad unit and turns the SDK's single load callback into
 * this slot's result or error. load runs the base slot's load and then builds a default AdRequest.
 * The callback then either wraps the loaded ad with the slot's oid and adUnit, or passes the error
 * message on. Nothing is retried here.
 */
package app.ads.loaders;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.kk.valtara.config.AdUnit;

import TalbeDex.AbstractAdSlot;
import appopen.AppOpenAdResult;
import listener.AdUnitListener;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdLoader extends AbstractAdSlot {

    public AppOpenAdLoader(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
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
        // The literal 1 fills the orientation argument of this SDK load overload, and
        // adUnit.getValue supplies the unit id string.
        AppOpenAd.load(activity, this.adUnit.getValue(), adRequest, 1, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public final void onAdLoaded(AppOpenAd appOpenAd) {
                Intrinsics.checkNotNullParameter(appOpenAd, "appOpenAd");
                AppOpenAdLoader appOpenAdLoader = AppOpenAdLoader.this;
                appOpenAdLoader.onResult(new AppOpenAdResult(appOpenAd, appOpenAdLoader.oid, appOpenAdLoader.adUnit));
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "adError");
                AppOpenAdLoader appOpenAdLoader = AppOpenAdLoader.this;
                String message = loadAdError.getMessage();
                Intrinsics.checkNotNullExpressionValue(message, "adError.message");
                // Only the message text reaches onError; the code and domain carried by
                // LoadAdError are dropped.
                appOpenAdLoader.onError(message);
            }
        });
    }
}
