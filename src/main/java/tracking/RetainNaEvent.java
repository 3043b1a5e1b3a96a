/*
 * Shared view ad unit with id retain_na, exposing a layout factory and a model provider that
 * EventRegistry maps under this unit's oid.
 */
package tracking;

import ads.NativeAdLayouts.NativeAdModelProvider5;
import ads.NativeAdLayouts.NativeAdWithMediaFactory;
import ads.ViewAdUnit;

public final class RetainNaEvent extends ViewAdUnit {
  public static final RetainNaEvent INSTANCE = new RetainNaEvent();

  public static final NativeAdWithMediaFactory keyType = NativeAdWithMediaFactory.INSTANCE;

  public static final NativeAdModelProvider5 valueType = NativeAdModelProvider5.INSTANCE;

  public RetainNaEvent() {
    super("retain_na");
  }
}
