/*
 * Holds two fixed maps from a placement's oid to the native ad layout used for that placement.
 * adMobLayouts gives a NativeAdOptionsConfig and appLovinLayouts gives a ModelProvider. Both list
 * the same six placements, so a new placement has to go into both, or a lookup in the other map
 * finds nothing. The maps are built once, when the class loads, from the oid each holder has at
 * that moment.
 */
package impression;

import java.util.Map;

import admodel.ModelProvider;
import ads.SetWallpaperAdPlacements;
import ads.NativeAdLayouts;
import ads.NativeAdManager;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import nativead.NativeAdOptionsConfig;
import placements.AdPlacements;
import wallpaper.AdManagerHolder;
import wallpaper.WallpaperPageHolder;

/** Native layouts of the wallpaper placements: the same oids in both maps. */
public final class ImpressionEventMaps {
    public static final ImpressionEventMaps INSTANCE = new ImpressionEventMaps();
    /**
     * If two holders share an oid, the map keeps only the later pair, because mapOf keeps the last
     * value for a repeated key; AdManagerHolder and NativeAdManager map to the same factory here.
     */
    public static final Map<String, NativeAdOptionsConfig> adMobLayouts = MapsKt.mapOf(
            new Pair<>(AdManagerHolder.INSTANCE.oid, NativeAdLayouts.NativeAdWithMediaFactory.INSTANCE),
            new Pair<>(WallpaperPageHolder.INSTANCE.oid, NativeAdLayouts.NativeAdWithMedia2Factory.INSTANCE),
            new Pair<>(NativeAdManager.instance.oid, NativeAdLayouts.NativeAdWithMediaFactory.INSTANCE),
            new Pair<>(SetWallpaperAdPlacements.setWallpaperAdUnit.oid, NativeAdLayouts.NativeAdNoMediaFactory.INSTANCE),
            new Pair<>(AdPlacements.wallpaperManager.oid, NativeAdLayouts.NativeAdWithMedia6Factory.INSTANCE),
            new Pair<>(AdPlacements.unlockAd.oid, NativeAdLayouts.NativeAdWithMedia5Factory.INSTANCE));
    /**
     * The keys line up with adMobLayouts pair for pair, but the layout used for a placement can
     * differ, for example provider 5 for AdManagerHolder against the first map's plain media
     * factory.
     */
    public static final Map<String, ModelProvider> appLovinLayouts = MapsKt.mapOf(
            new Pair<>(AdManagerHolder.INSTANCE.oid, NativeAdLayouts.NativeAdModelProvider5.INSTANCE),
            new Pair<>(WallpaperPageHolder.INSTANCE.oid, NativeAdLayouts.NativeAdModelProvider2.INSTANCE),
            new Pair<>(NativeAdManager.instance.oid, NativeAdLayouts.NativeAdModelProvider5.INSTANCE),
            new Pair<>(SetWallpaperAdPlacements.setWallpaperAdUnit.oid, NativeAdLayouts.NativeAdModelProvider6.INSTANCE),
            new Pair<>(AdPlacements.wallpaperManager.oid, NativeAdLayouts.NativeAdModelProvider9.INSTANCE),
            new Pair<>(AdPlacements.unlockAd.oid, NativeAdLayouts.NativeAdModelProvider8.INSTANCE));

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private ImpressionEventMaps() {
    }
}
