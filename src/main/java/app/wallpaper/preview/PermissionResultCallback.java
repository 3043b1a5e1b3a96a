/*
 * Handles the rate dialog outcome: when the dialog was shown it sets finishOnResume so the
 * fragment opens the result screen on its next onResume, otherwise it opens that screen now.
 */
package app.wallpaper.preview;

import theme.rate.RateListener;

public final class PermissionResultCallback implements RateListener {
    public final WallpaperPreviewFragment fragment;

    @Override
    public final void onResult(boolean dialogShown) {
        if (dialogShown) {
            this.fragment.finishOnResume = true;
        } else {
            this.fragment.openResultAndFinish();
        }
    }

    public PermissionResultCallback(WallpaperPreviewFragment wallpaperPreviewFragment) {
        this.fragment = wallpaperPreviewFragment;
    }
}
