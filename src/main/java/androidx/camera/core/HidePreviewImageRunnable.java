package androidx.camera.core;

import android.view.View;

import app.binding.WallpaperPreviewBinding;
import app.wallpaper.preview.WallpaperPreviewFragment;

/**
 * Runnables of the app, chosen by kind. Kind 9: once a wallpaper preview page has handed its
 * content to the live layout, the still preview image above it is hidden so the live view shows.
 */
public final class HidePreviewImageRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public HidePreviewImageRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 9) {
            WallpaperPreviewFragment fragment = (WallpaperPreviewFragment) target;
            WallpaperPreviewBinding binding = (WallpaperPreviewBinding) fragment.binding;
            // The view may be gone by the time this runs.
            if (binding != null && binding.wallpaperLayout.currentView != null) {
                binding.previewImage.setVisibility(View.GONE);
            }
            return;
        }
        throw new IllegalArgumentException("kind " + kind);
    }
}
