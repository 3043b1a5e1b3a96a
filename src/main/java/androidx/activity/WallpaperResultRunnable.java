package androidx.activity;

import com.bralerix.ui.result.WallpaperResultActivity;

/** Runnables of the app, chosen by kind. Kind 7: the wallpaper result screen loads its next page. */
public final class WallpaperResultRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public WallpaperResultRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ((WallpaperResultActivity) target).loadMore();
            return;
        }
        throw new IllegalArgumentException("kind " + kind);
    }
}
