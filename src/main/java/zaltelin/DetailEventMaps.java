package zaltelin;

import java.util.Map;

import adconfig.NativeAdOptionsConfig;
import admodel.NativeAdModelProvider;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Lookup tables keyed by each view ad unit's oid: eventSources holds the unit's layout factory,
 * eventTargets its model provider.
 */
public final class DetailEventMaps {
    public static final DetailEventMaps INSTANCE = new DetailEventMaps();
    public static final Map<String, NativeAdOptionsConfig> eventSources;
    public static final Map<String, NativeAdModelProvider> eventTargets;

    static {
        // Both maps must list the same three units, or a unit found in one map is absent from the
        // other.
        Map it = MapsKt.mapOf(new Pair[]{new Pair(MineNativeAd.INSTANCE.oid, MineNativeAd.adParam), new Pair(DetailNativeAd.INSTANCE.oid, DetailNativeAd.adParam), new Pair(ApplyBannerAd.INSTANCE.oid, ApplyBannerAd.bannerParam)});
        eventSources = it;
        Map it2 = MapsKt.mapOf(new Pair[]{new Pair(MineNativeAd.INSTANCE.oid, MineNativeAd.adStatus), new Pair(DetailNativeAd.INSTANCE.oid, DetailNativeAd.adStatus), new Pair(ApplyBannerAd.INSTANCE.oid, ApplyBannerAd.bannerStatus)});
        eventTargets = it2;
    }
}
