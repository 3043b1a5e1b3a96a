package wallpaper;

import ad.NativeAd;
import ads.ViewAdUnit;

/**
 * Native ad placement of the wallpaper grid, preloaded by AdManager.preloadScenes; its oid is not
 * named in the code.
 */
public final class AdManagerHolder extends ViewAdUnit {
    public static final AdManagerHolder INSTANCE = new AdManagerHolder();

    private AdManagerHolder() {
        super("wp_list_na");
    }

    /** A loaded native ad of this placement, or null. */
    public NativeAd getNativeAd() {
        return getViewAd();
    }
}
