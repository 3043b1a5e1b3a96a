/*
 * Builds two lookup tables keyed by ad unit oid when the class is initialized. One links the
 * DetailNa and MineNa units to their AdMob layout factories, and the other links them to their
 * AppLovin model providers.
 */
package theme.tracking;

import java.util.Map;

import admodel.ModelProvider;
import kotlin.collections.MapsKt;
import nativead.NativeAdOptionsConfig;
import kotlin.Pair;

public final class TrackerRegistry {
    public static final TrackerRegistry instance = new TrackerRegistry();
    public static final Map<String, NativeAdOptionsConfig> adMobLayouts = MapsKt.mapOf(new Pair<>(DetailNaEvent.instance.oid, DetailNaEvent.adFactory), new Pair<>(MineNaEvent.instance.oid, MineNaEvent.adFactory));
    public static final Map<String, ModelProvider> appLovinLayouts = MapsKt.mapOf(new Pair<>(DetailNaEvent.instance.oid, DetailNaEvent.modelProvider), new Pair<>(MineNaEvent.instance.oid, MineNaEvent.modelProvider));

    public TrackerRegistry() {
    }
}
