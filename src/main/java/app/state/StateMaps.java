package app.state;

import nativead.NativeAdOptionsConfig;

import admodel.ModelProvider;

import ads.NativeAdLayouts;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

/**
 * Lookup tables from an ad unit's oid to how its native ad is laid out and modelled.
 */
public final class StateMaps {
    public static final StateMaps instance = new StateMaps();
    /**
     * Maps oid to layout factory; it holds the same five units as appLovinLayouts.
     */
    public static final Map<String, NativeAdOptionsConfig> adMobLayouts;
    /**
     * Maps oid to model provider; it holds the same five units as adMobLayouts.
     */
    public static final Map<String, ModelProvider> appLovinLayouts;

    public StateMaps() {
    }

    static {
        // Reading each instance's oid starts that unit's class init, so every unit exists before
        // either map is built. Units that share an oid would collide here.
        adMobLayouts = MapsKt.mapOf(new Pair[] {
                new Pair<>(DetailNaState.instance.oid, DetailNaState.naType),
                new Pair<>(UnlockNaState.instance.oid, UnlockNaState.naType),
                new Pair<>(MineNaState.instance.oid, MineNaState.naType),
                new Pair<>(FeedNabState.instance.oid, NativeAdLayouts.NativeBannerStickerFeedFactory.INSTANCE),
                new Pair<>(PreviewNabState.instance.oid, NativeAdLayouts.NativeBannerStickerPreviewFactory.INSTANCE)
        });
        // A unit added to adMobLayouts also needs an entry here, under the same oid.
        appLovinLayouts = MapsKt.mapOf(new Pair[] {
                new Pair<>(DetailNaState.instance.oid, DetailNaState.naKind),
                new Pair<>(UnlockNaState.instance.oid, UnlockNaState.naKind),
                new Pair<>(MineNaState.instance.oid, MineNaState.naKind),
                new Pair<>(FeedNabState.instance.oid, NativeAdLayouts.NativeAdModelProvider3.INSTANCE),
                new Pair<>(PreviewNabState.instance.oid, NativeAdLayouts.NativeAdModelProvider4.INSTANCE)
        });
    }
}
