package wallpaper;

import android.app.Activity;

/** Wallpaper placement preloaded by AdManager.preloadScenes; its oid is not named in the code. */
public final class AdManagerHolder {
    private AdManagerHolder() {
    }

    public static void preload(Activity activity) {
    }
}
