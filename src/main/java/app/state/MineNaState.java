/*
 * Shared view ad unit that also exposes a layout factory and a model provider; StateMaps files
 * both under this unit's oid in its two maps.
 */
package app.state;

import ads.NativeAdLayouts;
import ads.ViewAdUnit;

public final class MineNaState extends ViewAdUnit {
    public static final MineNaState instance = new MineNaState();
    public static final NativeAdLayouts.NativeAdWithMedia6Factory naType = NativeAdLayouts.NativeAdWithMedia6Factory.INSTANCE;
    public static final NativeAdLayouts.NativeAdModelProvider9 naKind = NativeAdLayouts.NativeAdModelProvider9.INSTANCE;

    public MineNaState() {
        super("mine_st_na");
    }
}
