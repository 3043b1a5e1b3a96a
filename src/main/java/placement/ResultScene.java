package placement;

import android.app.Activity;

/** Placement preloaded by AdManager.preloadScenes; its oid is not named in the code. */
public final class ResultScene {
    private ResultScene() {
    }

    public static void preload(Activity activity) {
    }
}
