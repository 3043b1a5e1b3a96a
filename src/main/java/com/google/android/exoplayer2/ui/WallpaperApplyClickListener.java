package com.google.android.exoplayer2.ui;

import android.view.View;

import app.detail.WallpaperPreviewViewModel;
import app.wallpaper.preview.WallpaperPreviewFragment;

/**
 * Click actions of the app, chosen by kind. Kind 4: the set-up icon of a wallpaper preview page asks the host to apply the shown wallpaper (the page then opens the set-as dialog).
 */
public final class WallpaperApplyClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public WallpaperApplyClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            WallpaperPreviewFragment fragment = (WallpaperPreviewFragment) target;
            WallpaperPreviewViewModel host = fragment.getUnlockViewModel();
            host.wallpaper = fragment.getDetailViewModel().wallpaper;
            host.applied.setValue(true);
            return;
        }
        throw new IllegalArgumentException("kind " + kind);
    }
}
