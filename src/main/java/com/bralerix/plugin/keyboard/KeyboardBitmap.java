package com.bralerix.plugin.keyboard;

import android.content.Context;
import android.graphics.Bitmap;

/** The off-screen bitmap a KeyboardView draws its keys into, at the preview's scaled size. */
public final class KeyboardBitmap {
    public final Context context;
    public final int width;
    public final int height;
    public final Bitmap bitmap;

    public KeyboardBitmap(Context context, int width, int height) {
        this.context = context;
        this.width = Math.max(1, width);
        this.height = Math.max(1, height);
        this.bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
    }
}
