/*
 * Shared view ad unit with id kb_download_na, exposing a media layout factory and a model provider
 * that EventRegistry maps under this unit's oid.
 */
package tracking;

import ads.NativeAdLayouts.NativeAdModelProvider8;
import ads.NativeAdLayouts.NativeAdWithMedia5Factory;
import ads.ViewAdUnit;

public final class DownloadNaEvent extends ViewAdUnit {

  public static final DownloadNaEvent INSTANCE = new DownloadNaEvent();

  public static final NativeAdWithMedia5Factory keyType = NativeAdWithMedia5Factory.INSTANCE;

  public static final NativeAdModelProvider8 valueType = NativeAdModelProvider8.INSTANCE;

  public DownloadNaEvent() {
    super("kb_download_na");
  }
}
