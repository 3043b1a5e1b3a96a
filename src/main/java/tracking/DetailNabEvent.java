/*
 * Shared view ad unit with id kb_detail_nab, exposing a no-media large layout factory and a model
 * provider that EventRegistry maps under its oid.
 */
package tracking;

import ads.NativeAdLayouts.NativeAdModelProvider1;
import ads.NativeAdLayouts.NativeAdNoMediaLargeFactory;
import ads.ViewAdUnit;

public final class DetailNabEvent extends ViewAdUnit {

  public static final DetailNabEvent INSTANCE = new DetailNabEvent();

  public static final NativeAdNoMediaLargeFactory keyType = NativeAdNoMediaLargeFactory.INSTANCE;

  public static final NativeAdModelProvider1 valueType = NativeAdModelProvider1.INSTANCE;

  public DetailNabEvent() {
    super("kb_detail_nab");
  }
}
