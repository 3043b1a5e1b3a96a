/*
 * Shared view ad unit that also exposes a layout factory and a model provider; StateMaps files
 * both under this unit's oid in its two maps.
 */
package app.state;

import ads.NativeAdLayouts;
import ads.ViewAdUnit;

public final class DetailNaState extends ViewAdUnit {
    public static final DetailNaState instance = new DetailNaState();
    public static final NativeAdLayouts.NativeAdWithMedia3Factory naType = NativeAdLayouts.NativeAdWithMedia3Factory.INSTANCE;
    public static final NativeAdLayouts.NativeAdModelProvider7 naKind = NativeAdLayouts.NativeAdModelProvider7.INSTANCE;

    public DetailNaState() {
        super("st_detail_na");
    }
}
