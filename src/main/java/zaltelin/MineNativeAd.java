/*
 * Defines a singleton view ad unit created with the id mine_sd_na. It exposes a layout factory and
 * a model provider, which DetailEventMaps registers under the unit's oid.
 */
package zaltelin;

import ads.ViewAdUnit;
import ads.NativeAdLayouts.NativeAdModelProvider9;
import ads.NativeAdLayouts.NativeAdWithMedia6Factory;

public final class MineNativeAd extends ViewAdUnit {
    public static final MineNativeAd INSTANCE = new MineNativeAd();
    public static final NativeAdWithMedia6Factory adParam = NativeAdWithMedia6Factory.INSTANCE;
    public static final NativeAdModelProvider9 adStatus = NativeAdModelProvider9.INSTANCE;

    public MineNativeAd() {
        super("mine_sd_na");
    }
}
