package wallpaper;

import android.app.Activity;

import xh.FinishAdUnit;
import xh.OnEnterAdUnit;
import xh.PageChangeAdUnit;

/**
 * The wallpaper detail's interstitials, preloaded by AdManager.preloadScenes: the detail shows
 * the enter one when it opens, the page one on every third page and the exit one when it finishes.
 */
public final class WallpaperDetailScene {
    private WallpaperDetailScene() {
    }

    public static void preload(Activity activity) {
        OnEnterAdUnit.INSTANCE.preload(activity);
        PageChangeAdUnit.INSTANCE.preload(activity);
        FinishAdUnit.INSTANCE.preload(activity);
    }
}
