/*
 * Shared view ad unit with id kb_unlock_na, exposing a layout factory and a model provider that
 * EventRegistry maps under this unit's oid.
 */
package tracking;

import ads.NativeAdLayouts.NativeAdModelProvider8;
import ads.NativeAdLayouts.NativeAdWithMedia5Factory;
import ads.ViewAdUnit;

public final class UnlockNaEvent extends ViewAdUnit {

  public static final UnlockNaEvent INSTANCE = new UnlockNaEvent();

  public static final NativeAdWithMedia5Factory keyType = NativeAdWithMedia5Factory.INSTANCE;

  public static final NativeAdModelProvider8 valueType = NativeAdModelProvider8.INSTANCE;

  public UnlockNaEvent() {
    super("kb_unlock_na");
  }
}
