/*
 * Defines a singleton view ad unit created with the id sd_detail_na. It exposes a layout factory
 * and a model provider, which DetailEventMaps registers under the unit's oid.
 */
package zaltelin;

import ads.ViewAdUnit;
import ads.NativeAdLayouts.NativeAdModelProvider7;
import ads.NativeAdLayouts.NativeAdWithMedia3Factory;

public final class DetailNativeAd extends ViewAdUnit {
    public static final DetailNativeAd INSTANCE = new DetailNativeAd();
    public static final NativeAdWithMedia3Factory adParam = NativeAdWithMedia3Factory.INSTANCE;
    public static final NativeAdModelProvider7 adStatus = NativeAdModelProvider7.INSTANCE;

    public DetailNativeAd() {
        super("sd_detail_na");
    }
}
