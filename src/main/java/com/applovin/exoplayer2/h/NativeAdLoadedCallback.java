/*
 * For kind 9, wraps the loaded AdMob ad in AdMobNativeAd with the loader's oid, adUnit and
 * optionsConfig, and passes it to loader.onResult; any other kind ignores the ad.
 */
package com.applovin.exoplayer2.h;

import com.google.android.gms.ads.nativead.NativeAd;

import admob.AdMobNativeAd;
import app.ads.loaders.NativeAdLoader;

/** Native-ad-loaded callback of NativeAdLoader (kind 9): hands the loaded ad on as the load's result. */
public final class NativeAdLoadedCallback implements NativeAd.OnNativeAdLoadedListener {
    private final Object target;
    private final int kind;

    public NativeAdLoadedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        if (kind == 9) {
            // Target is cast only inside this branch.
            NativeAdLoader loader = (NativeAdLoader) target;
            loader.onResult(new AdMobNativeAd(nativeAd, loader.oid, loader.adUnit, loader.optionsConfig));
        }
    }
}
