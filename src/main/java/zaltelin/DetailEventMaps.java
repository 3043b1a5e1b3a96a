/*
 * Both tables are filled once in the static initializer, which reads each unit's INSTANCE, oid and
 * static members. The three view ad units appear in both maps in the same order. A unit added to
 * only one map would return null from the other lookup.
 */
package zaltelin;

import java.util.Map;

import nativead.NativeAdOptionsConfig;
import admodel.ModelProvider;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Lookup tables keyed by each view ad unit's oid: adMobLayouts holds the unit's layout factory,
 * appLovinLayouts its model provider.
 */
public final class DetailEventMaps {
    public static final DetailEventMaps INSTANCE = new DetailEventMaps();
    public static final Map<String, NativeAdOptionsConfig> adMobLayouts;
    public static final Map<String, ModelProvider> appLovinLayouts;

    static {
        // With Kotlin's mapOf, a repeated key keeps only the last pair, so the oids must be
        // distinct for all three units to be registered.
        Map it = MapsKt.mapOf(new Pair[]{new Pair<>(MineNativeAd.INSTANCE.oid, MineNativeAd.adParam), new Pair<>(DetailNativeAd.INSTANCE.oid, DetailNativeAd.adParam), new Pair<>(ApplyBannerAd.INSTANCE.oid, ApplyBannerAd.bannerParam)});
        adMobLayouts = it;
        Map it2 = MapsKt.mapOf(new Pair[]{new Pair<>(MineNativeAd.INSTANCE.oid, MineNativeAd.adStatus), new Pair<>(DetailNativeAd.INSTANCE.oid, DetailNativeAd.adStatus), new Pair<>(ApplyBannerAd.INSTANCE.oid, ApplyBannerAd.bannerStatus)});
        appLovinLayouts = it2;
    }
}
