/*
 * Retry action handed to the status page; invoking it reruns the fragment's loadPreviewWallpaper
 * and returns Unit.
 */
package app.wallpaper.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreviewRetryAction extends Lambda implements Function0 {
    public final WallpaperPreviewFragment fragment;

    @Override
    public final Object invoke() {
        this.fragment.loadPreviewWallpaper();
        return Unit.INSTANCE;
    }

    public PreviewRetryAction(WallpaperPreviewFragment wallpaperPreviewFragment) {
        super(0);
        this.fragment = wallpaperPreviewFragment;
    }
}
