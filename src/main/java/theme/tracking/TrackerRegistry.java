package theme.tracking;

import java.util.Map;

import adtracking.TrackerConfig;
import collections.MapUtils;
import nativeads.NativeAdOptionsConfig;
import tuples.Pair2;

public final class TrackerRegistry {
    public static final TrackerRegistry instance = new TrackerRegistry();
    /**
     * Both maps are keyed by the same unit oids, so a unit added to one must also be added to the
     * other.
     */
    public static final Map<String, NativeAdOptionsConfig> primaryTrackers = MapUtils.mapOf(new Pair2<>(DetailNaEvent.instance.oid, DetailNaEvent.adFactory), new Pair2<>(MineNaEvent.instance.oid, MineNaEvent.adFactory));
    public static final Map<String, TrackerConfig> secondaryTrackers = MapUtils.mapOf(new Pair2<>(DetailNaEvent.instance.oid, DetailNaEvent.modelProvider), new Pair2<>(MineNaEvent.instance.oid, MineNaEvent.modelProvider));

    public TrackerRegistry() {
    }
}
