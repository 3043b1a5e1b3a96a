/*
 * Builds two fixed lookup tables keyed by the oid of each native or banner ad unit. adMobLayouts
 * maps each oid to the unit's keyType layout factory, and appLovinLayouts maps it to the unit's
 * valueType model provider. Both list the same ten units, so adding a unit means adding it to both
 * tables.
 */
package tracking;

import java.util.Map;

import nativead.NativeAdOptionsConfig;
import admodel.ModelProvider;
import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class EventRegistry {
  public static final EventRegistry INSTANCE = new EventRegistry();

  /**
   * mapOf from the Kotlin standard library returns a read-only map; if two units shared an oid,
   * the later pair would replace the earlier one without error.
   */
  public static final Map<String, NativeAdOptionsConfig> adMobLayouts =
      MapsKt.mapOf(
          new Pair<>(DetailNabEvent.INSTANCE.oid, DetailNabEvent.keyType),
          new Pair<>(DetailNaEvent.INSTANCE.oid, DetailNaEvent.keyType),
          new Pair<>(FeedNaEvent.INSTANCE.oid, FeedNaEvent.keyType),
          new Pair<>(TmListNaEvent.INSTANCE.oid, TmListNaEvent.keyType),
          new Pair<>(TmUnlockBannerEvent.INSTANCE.oid, TmUnlockBannerEvent.keyType),
          new Pair<>(MineTmNaEvent.INSTANCE.oid, MineTmNaEvent.keyType),
          new Pair<>(RetainNaEvent.INSTANCE.oid, RetainNaEvent.keyType),
          new Pair<>(SetupNaEvent.INSTANCE.oid, SetupNaEvent.keyType),
          new Pair<>(DownloadNaEvent.INSTANCE.oid, DownloadNaEvent.keyType),
          new Pair<>(UnlockNaEvent.INSTANCE.oid, UnlockNaEvent.keyType));

  /**
   * Several units share a provider: DetailNaEvent, SetupNaEvent, DownloadNaEvent and UnlockNaEvent
   * all map to NativeAdModelProvider8.
   */
  public static final Map<String, ModelProvider> appLovinLayouts =
      MapsKt.mapOf(
          new Pair<>(DetailNabEvent.INSTANCE.oid, DetailNabEvent.valueType),
          new Pair<>(DetailNaEvent.INSTANCE.oid, DetailNaEvent.valueType),
          new Pair<>(FeedNaEvent.INSTANCE.oid, FeedNaEvent.valueType),
          new Pair<>(TmListNaEvent.INSTANCE.oid, TmListNaEvent.valueType),
          new Pair<>(TmUnlockBannerEvent.INSTANCE.oid, TmUnlockBannerEvent.valueType),
          new Pair<>(MineTmNaEvent.INSTANCE.oid, MineTmNaEvent.valueType),
          new Pair<>(RetainNaEvent.INSTANCE.oid, RetainNaEvent.valueType),
          new Pair<>(SetupNaEvent.INSTANCE.oid, SetupNaEvent.valueType),
          new Pair<>(DownloadNaEvent.INSTANCE.oid, DownloadNaEvent.valueType),
          new Pair<>(UnlockNaEvent.INSTANCE.oid, UnlockNaEvent.valueType));
}
