package ui.themecard;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import imageload.ImageLoadListener;
import loadstate.LoadEvent;

/**
 * Both callbacks are empty, so the loaded drawable and clear events are dropped.
 */
public final class DrawableTargetListener implements ImageLoadListener<Drawable> {
    @Override
    public void onResourceReady(Drawable drawable) {
    }

    @Override
    public void onLoadCleared(@Nullable LoadEvent placeholder) {

    }
}
