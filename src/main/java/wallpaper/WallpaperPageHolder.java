package wallpaper;

import ads.ViewAdUnit;

/**
 * Page ad of the wallpaper grid and the detail screen, preloaded by AdManager.preloadScenes; its
 * oid is not named in the code.
 */
public final class WallpaperPageHolder extends ViewAdUnit {
    public static final WallpaperPageHolder INSTANCE = new WallpaperPageHolder();

    private WallpaperPageHolder() {
        super("wp_page_na");
    }
}
