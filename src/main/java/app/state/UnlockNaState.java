/*
 * Shared view ad unit that also exposes a layout factory and a model provider; StateMaps files
 * both under this unit's oid in its two maps.
 */
package app.state;

import ads.NativeAdLayouts;
import ads.ViewAdUnit;

public final class UnlockNaState extends ViewAdUnit {
    public static final UnlockNaState instance = new UnlockNaState();
    public static final NativeAdLayouts.NativeAdWithMedia5Factory naType = NativeAdLayouts.NativeAdWithMedia5Factory.INSTANCE;
    public static final NativeAdLayouts.NativeAdModelProvider8 naKind = NativeAdLayouts.NativeAdModelProvider8.INSTANCE;

    public UnlockNaState() {
        super("st_unlock_na");
    }
}
