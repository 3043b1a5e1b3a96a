/*
 * Shared view ad unit with id kb_feed_na, exposing a layout factory and a model provider that
 * EventRegistry maps under this unit's oid.
 */
package tracking;

import ads.NativeAdLayouts.NativeAdModelProvider5;
import ads.NativeAdLayouts.NativeAdWithMediaFactory;
import ads.ViewAdUnit;

public final class FeedNaEvent extends ViewAdUnit {

  public static final FeedNaEvent INSTANCE = new FeedNaEvent();

  public static final NativeAdWithMediaFactory keyType = NativeAdWithMediaFactory.INSTANCE;

  public static final NativeAdModelProvider5 valueType = NativeAdModelProvider5.INSTANCE;

  public FeedNaEvent() {
    super("kb_feed_na");
  }
}
