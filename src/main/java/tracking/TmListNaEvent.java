/*
 * Shared view ad unit with id tm_list_na, exposing a layout factory and a model provider that
 * EventRegistry maps under this unit's oid.
 */
package tracking;

import ads.NativeAdLayouts.NativeAdModelProvider5;
import ads.NativeAdLayouts.NativeAdWithMediaFactory;
import ads.ViewAdUnit;

public final class TmListNaEvent extends ViewAdUnit {

  public static final TmListNaEvent INSTANCE = new TmListNaEvent();

  public static final NativeAdWithMediaFactory keyType = NativeAdWithMediaFactory.INSTANCE;

  public static final NativeAdModelProvider5 valueType = NativeAdModelProvider5.INSTANCE;

  public TmListNaEvent() {
    super("tm_list_na");
  }
}
