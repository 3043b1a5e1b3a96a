/*
 * Defines a singleton view ad unit created with the id sd_apply_ba. It exposes a layout factory
 * and a model provider, which DetailEventMaps registers under the unit's oid.
 */
package zaltelin;

import ads.ViewAdUnit;
import ads.NativeAdLayouts.NativeAdModelProvider1;
import ads.NativeAdLayouts.NativeAdNoMediaLargeFactory;

public final class ApplyBannerAd extends ViewAdUnit {
    public static final ApplyBannerAd INSTANCE = new ApplyBannerAd();
    public static final NativeAdNoMediaLargeFactory bannerParam = NativeAdNoMediaLargeFactory.INSTANCE;
    public static final NativeAdModelProvider1 bannerStatus = NativeAdModelProvider1.INSTANCE;

    public ApplyBannerAd() {
        super("sd_apply_ba");
    }
}
