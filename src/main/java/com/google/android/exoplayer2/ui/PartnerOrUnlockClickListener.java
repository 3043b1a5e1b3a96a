package com.google.android.exoplayer2.ui;

import android.view.View;

import app.detail.WallpaperPreviewViewModel;
import app.garvorix.GarvoRixFragment;
import app.wallpaper.preview.WallpaperPreviewFragment;

/**
 * Click actions of the app, chosen by kind. Kind 1: the keyboard home's partner icon opens the
 * loaded partner entry's link. Kind 3: the unlock icon of a wallpaper preview page asks the host
 * to unlock the shown wallpaper (the host shows its interstitial; its reward unlocks).
 */
public final class PartnerOrUnlockClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public PartnerOrUnlockClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            GarvoRixFragment fragment = (GarvoRixFragment) target;
            fragment.getPartnerViewModel().openLink(fragment.requireActivity());
        } else if (kind == 3) {
            WallpaperPreviewFragment fragment = (WallpaperPreviewFragment) target;
            WallpaperPreviewViewModel host = fragment.getUnlockViewModel();
            host.wallpaper = fragment.getDetailViewModel().wallpaper;
            host.loadingState.setValue(true);
        }
    }
}
