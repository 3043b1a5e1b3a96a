/*
 * View ad unit with the id "mine_tf_na". It also publishes its native ad layout factory and model
 * provider, which TrackerRegistry maps to this unit's oid.
 */
package theme.tracking;

import ads.NativeAdLayouts;
import ads.ViewAdUnit;

public final class MineNaEvent extends ViewAdUnit {
    public static final MineNaEvent instance = new MineNaEvent();
    public static final NativeAdLayouts.NativeAdWithMedia6Factory adFactory = NativeAdLayouts.NativeAdWithMedia6Factory.INSTANCE;
    public static final NativeAdLayouts.NativeAdModelProvider9 modelProvider = NativeAdLayouts.NativeAdModelProvider9.INSTANCE;

    public MineNaEvent() {
        super("mine_tf_na");
    }
}
