package com.google.android.exoplayer2.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

/**
 * The app's posted runnables, chosen by {@code kind}. Kind 3: a splash icon is about to land, so its
 * transition drawable goes back to the first layer (the rise started it).
 */
public final class SplashIconLandTask implements Runnable {
    private final Object target;
    private final int kind;

    public SplashIconLandTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            Drawable drawable = ((ImageView) target).getDrawable();
            if (drawable instanceof TransitionDrawable) {
                ((TransitionDrawable) drawable).reverseTransition(100);
            }
        }
    }
}
