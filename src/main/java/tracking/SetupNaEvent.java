/*
 * Shared view ad unit with id kb_setup_na, exposing a layout factory and a model provider that
 * EventRegistry maps under this unit's oid.
 */
package tracking;

import ads.NativeAdLayouts.NativeAdModelProvider8;
import ads.NativeAdLayouts.NativeAdWithMedia5Factory;
import ads.ViewAdUnit;

public final class SetupNaEvent extends ViewAdUnit {

  public static final SetupNaEvent INSTANCE = new SetupNaEvent();

  public static final NativeAdWithMedia5Factory keyType = NativeAdWithMedia5Factory.INSTANCE;

  public static final NativeAdModelProvider8 valueType = NativeAdModelProvider8.INSTANCE;

  public SetupNaEvent() {
    super("kb_setup_na");
  }
}
