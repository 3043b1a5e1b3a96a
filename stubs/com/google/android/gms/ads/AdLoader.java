// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): an ad network with no fill.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Native loads fail with "no fill", or (fill on, tests only) hand a NativeAd to the listener. */
public class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        boolean fill = MobileAds.testFill;
        MobileAds.post(() -> {
            if (fill && builder.nativeListener != null) {
                builder.nativeListener.onNativeAdLoaded(newNativeAd());
            } else if (!fill && builder.adListener != null) {
                builder.adListener.onAdFailedToLoad(MobileAds.noFill());
            }
        });
    }

    private static NativeAd newNativeAd() {
        return new NativeAd() {
        };
    }

    public static class Builder {
        AdListener adListener;
        NativeAd.OnNativeAdLoadedListener nativeListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
