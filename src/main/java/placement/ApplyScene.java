package placement;

import android.app.Activity;

import app.state.ApplyEnterState;
import specialads.ApplyEnterSpecialEvent;
import theme.tracking.ApplyEnterItemEvent;
import themeads.ApplyEnterThemeEvent;
import tracking.ApplyEnterEvent;

/**
 * The try-out's enter interstitials, preloaded by AdManager.preloadScenes: the try-out shows the
 * one of its type when it opens, if it has loaded.
 */
public final class ApplyScene {
    private ApplyScene() {
    }

    public static void preload(Activity activity) {
        ApplyEnterEvent.INSTANCE.preload(activity);
        ApplyEnterSpecialEvent.INSTANCE.preload(activity);
        ApplyEnterThemeEvent.INSTANCE.preload(activity);
        ApplyEnterState.instance.preload(activity);
        ApplyEnterItemEvent.instance.preload(activity);
    }
}
