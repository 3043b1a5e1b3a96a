/*
 * View ad unit with the id "tf_detail_na". It also publishes a native ad layout factory and a
 * model provider, which TrackerRegistry maps to this unit's oid.
 */
package theme.tracking;

import ads.NativeAdLayouts;
import ads.ViewAdUnit;

public final class DetailNaEvent extends ViewAdUnit {
    public static final DetailNaEvent instance = new DetailNaEvent();
    public static final NativeAdLayouts.NativeAdWithMedia3Factory adFactory = NativeAdLayouts.NativeAdWithMedia3Factory.INSTANCE;
    public static final NativeAdLayouts.NativeAdModelProvider7 modelProvider = NativeAdLayouts.NativeAdModelProvider7.INSTANCE;

    public DetailNaEvent() {
        super("tf_detail_na");
    }
}
