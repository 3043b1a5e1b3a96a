package com.applovin.exoplayer2.b;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.bralerix.ui.detail.WallpaperDetailFragment;

import java.io.IOException;

/**
 * Work handed to a background executor, chosen by kind. Kind 1: the set-as sheet's bitmap becomes
 * the device wallpaper for its target (1 home screen, 2 lock screen, null both), then the target
 * goes to the sheet's host on the main thread.
 */
public final class SetWallpaperTask implements Runnable {
    private final Object target;
    private final Object value;
    private final Integer which;
    private final int kind;

    public SetWallpaperTask(Object target, Object value, Integer which, int kind) {
        this.target = target;
        this.value = value;
        this.which = which;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            WallpaperDetailFragment fragment = (WallpaperDetailFragment) target;
            Context context = fragment.getContext();
            if (context == null) {
                return;
            }
            WallpaperManager manager = WallpaperManager.getInstance(context);
            try {
                if (which != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    manager.setBitmap((Bitmap) value, null, true, which);
                } else {
                    manager.setBitmap((Bitmap) value);
                }
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                if (fragment.listener != null) {
                    fragment.listener.onResult(which);
                }
            });
        }
    }
}
