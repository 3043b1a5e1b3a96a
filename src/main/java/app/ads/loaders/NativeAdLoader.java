/*
 * Requests a native ad for the slot's ad unit, shaping the request from a NativeAdOptionsConfig
 * given at construction. load refuses to start when no config was given and reports that through
 * onError instead. Otherwise it copies the config's video, image, aspect ratio and AdChoices
 * settings into NativeAdOptions and attaches an error listener. It registers a
 * NativeAdLoadedCallback bound to this loader for successful loads, and only then builds the
 * AdLoader and fires one default request.
 */
package app.ads.loaders;

import android.app.Activity;

import com.applovin.exoplayer2.h.NativeAdLoadedCallback;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.kk.valtara.config.AdUnit;

import TalbeDex.AbstractAdSlot;
import listener.AdUnitListener;
import nativead.NativeAdOptionsConfig;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoader extends AbstractAdSlot {

    /**
     * Unlike the other constructor arguments this one is not null-checked. A null value is
     * accepted and makes every load call end in onError.
     */
    public final NativeAdOptionsConfig optionsConfig;

    public NativeAdLoader(String oid, AdUnit adUnit, AdUnitListener adUnitListener, NativeAdOptionsConfig nativeAdOptionsConfig) {
        super(oid, adUnit, adUnitListener);
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        Intrinsics.checkNotNullParameter(adUnitListener, "adUnitListener");
        this.optionsConfig = nativeAdOptionsConfig;
    }

    @Override // TalbeDex.AbstractAdSlot
    public final void load(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.load(activity);
        // The check runs after super.load, so the base slot's load step happens even when no
        // request is made.
        if (this.optionsConfig == null) {
            onError("options must be configured");
            return;
        }
        // The builder collects the options, the listener and the ad callback; none of them take
        // effect until build() is called on the last line.
        AdLoader.Builder builder = new AdLoader.Builder(activity, this.adUnit.getValue());
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // The config getters supply the values applied to the request.
        // Video starts muted or unmuted as getStartMuted returns.
        VideoOptions videoOptions = videoOptionsBuilder.setStartMuted(this.optionsConfig.getStartMuted()).build();
        Intrinsics.checkNotNullExpressionValue(videoOptions, "Builder()\n            .s…d())\n            .build()");
        NativeAdOptions.Builder withVideoOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions);
        // Image assets are downloaded or returned as URLs as the config asks.
        NativeAdOptions.Builder returnUrlsForImageAssets = withVideoOptions.setReturnUrlsForImageAssets(this.optionsConfig.getReturnUrlsForImageAssets());
        // Aspect ratio and AdChoices placement are passed straight from the config; their values
        // are not checked here.
        NativeAdOptions.Builder mediaAspectRatio = returnUrlsForImageAssets.setMediaAspectRatio(this.optionsConfig.getMediaAspectRatio());
        // Multiple images per image asset are requested only if the config asks.
        NativeAdOptions.Builder requestMultipleImages = mediaAspectRatio.setRequestMultipleImages(this.optionsConfig.getRequestMultipleImages());
        NativeAdOptions nativeAdOptions = requestMultipleImages.setAdChoicesPlacement(this.optionsConfig.getAdChoicesPlacement()).build();
        Intrinsics.checkNotNullExpressionValue(nativeAdOptions, "Builder()\n            .s…t())\n            .build()");
        builder.withNativeAdOptions(nativeAdOptions);
        builder.withAdListener(new AdListener() {
            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "adError");
                NativeAdLoader nativeAdLoader = NativeAdLoader.this;
                String message = loadAdError.getMessage();
                Intrinsics.checkNotNullExpressionValue(message, "adError.message");
                // This listener reports only failures; successful loads reach the slot through the
                // callback registered below.
                nativeAdLoader.onError(message);
            }
        });
        // Loaded native ads are delivered to the NativeAdLoadedCallback instance created with this loader.
        builder.forNativeAd(new NativeAdLoadedCallback(this, 9));
        builder.build().loadAd(new AdRequest.Builder().build());
    }
}
