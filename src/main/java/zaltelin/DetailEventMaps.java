package zaltelin;

import java.util.Map;

import adconfig.NativeAdOptionsConfig;
import admodel.NativeAdModelProvider;
import in.g_2;
import jn.s_2;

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
        Map it = s_2.E(new g_2[]{new g_2(MineNativeAd.INSTANCE.oid, MineNativeAd.adParam), new g_2(DetailNativeAd.INSTANCE.oid, DetailNativeAd.adParam), new g_2(ApplyBannerAd.INSTANCE.oid, ApplyBannerAd.bannerParam)});
        eventSources = it;
        Map it2 = s_2.E(new g_2[]{new g_2(MineNativeAd.INSTANCE.oid, MineNativeAd.adStatus), new g_2(DetailNativeAd.INSTANCE.oid, DetailNativeAd.adStatus), new g_2(ApplyBannerAd.INSTANCE.oid, ApplyBannerAd.bannerStatus)});
        eventTargets = it2;
    }
}
