package com.applovin.exoplayer2.d;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.Pair;

/**
 * The app's posted tasks, chosen by kind: kind 7 shows a theme's
 * keyboard background (the Pair's drawable) in the try-out screen's background view.
 */
public final class ShowPreviewBackgroundTask implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public ShowPreviewBackgroundTask(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                ((ImageView) target).setImageDrawable((Drawable) ((Pair<?, ?>) value).getFirst());
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
