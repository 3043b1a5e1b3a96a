/*
 * Shared view ad unit with id mine_tm_na, exposing a layout factory and a model provider that
 * EventRegistry maps under this unit's oid.
 */
package tracking;

import ads.NativeAdLayouts.NativeAdModelProvider9;
import ads.NativeAdLayouts.NativeAdWithMedia6Factory;
import ads.ViewAdUnit;

public final class MineTmNaEvent extends ViewAdUnit {

  public static final MineTmNaEvent INSTANCE = new MineTmNaEvent();

  public static final NativeAdWithMedia6Factory keyType = NativeAdWithMedia6Factory.INSTANCE;

  public static final NativeAdModelProvider9 valueType = NativeAdModelProvider9.INSTANCE;

  public MineTmNaEvent() {
    super("mine_tm_na");
  }
}
