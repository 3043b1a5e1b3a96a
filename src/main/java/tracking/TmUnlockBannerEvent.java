/*
 * Shared view ad unit with id tm_unlock_ba, exposing a no-media large layout factory and a model
 * provider that EventRegistry maps under this unit's oid.
 */
package tracking;

import ads.NativeAdLayouts.NativeAdModelProvider1;
import ads.NativeAdLayouts.NativeAdNoMediaLargeFactory;
import ads.ViewAdUnit;

public final class TmUnlockBannerEvent extends ViewAdUnit {

  public static final TmUnlockBannerEvent INSTANCE = new TmUnlockBannerEvent();

  public static final NativeAdNoMediaLargeFactory keyType = NativeAdNoMediaLargeFactory.INSTANCE;

  public static final NativeAdModelProvider1 valueType = NativeAdModelProvider1.INSTANCE;

  public TmUnlockBannerEvent() {
    super("tm_unlock_ba");
  }
}
