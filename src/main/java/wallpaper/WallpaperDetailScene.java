package wallpaper;

import android.app.Activity;

/** Wallpaper placement preloaded by AdManager.preloadScenes; its oid is not named in the code. */
public final class WallpaperDetailScene {
    private WallpaperDetailScene() {
    }

    public static void preload(Activity activity) {
    }
}
