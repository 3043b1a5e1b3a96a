package wallpaper;

import android.app.Activity;

/** Wallpaper placement preloaded by AdManager.preloadScenes; its oid is not named in the code. */
public final class WallpaperPageHolder {
    private WallpaperPageHolder() {
    }

    public static void preload(Activity activity) {
    }
}
