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

    /** The test fill: an ad whose assets name its unit id. */
    private NativeAd newNativeAd() {
        // Fixed assets built from the unit id, where the Google Mobile Ads SDK takes them from the
        // served ad.
        String unit = builder.adUnitId;
        return new NativeAd() {
            @Override
            public String getHeadline() {
                return "Ad " + unit;
            }

            @Override
            public String getBody() {
                return "Body of " + unit;
            }

            @Override
            public String getCallToAction() {
                return "Install";
            }

            @Override
            public Image getIcon() {
                return new Image() {
                    @Override
                    public android.graphics.drawable.Drawable getDrawable() {
                        return new android.graphics.drawable.ColorDrawable(0xff3366cc);
                    }
                };
            }
        };
    }

    public static class Builder {
        AdListener adListener;
        NativeAd.OnNativeAdLoadedListener nativeListener;

        final String adUnitId;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /**
         * The options are ignored here, while the Google Mobile Ads SDK applies them to the native
         * ads it loads.
         */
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
