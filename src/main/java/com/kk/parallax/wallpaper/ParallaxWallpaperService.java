package com.kk.parallax.wallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.kk.parallax3d.model.Element;
import com.kk.parallax3d.model.Parallax;

/**
 * Parallax live wallpaper. Plain stand-in for the GL parallax engine: each engine draws the saved
 * layers (prefs parallax_wallpaper_setting / parallax_image) back to front on the surface's
 * canvas, over the background colour, without the gyroscope motion.
 */
public final class ParallaxWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new ParallaxEngine();
    }

    public final class ParallaxEngine extends Engine implements ParallaxSettings.ParallaxListener {
        public Parallax parallax;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            String json = getSharedPreferences("parallax_wallpaper_setting", MODE_PRIVATE).getString("parallax_image", null);
            parallax = json == null ? null : ParallaxSettings.INSTANCE.getGson().fromJson(json, Parallax.class);
            if (!isPreview()) {
                ParallaxSettings.INSTANCE.setListener(this);
            }
        }

        @Override
        public void onParallaxChanged(Parallax parallax) {
            this.parallax = parallax;
            draw();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                draw();
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            draw();
        }

        @Override
        public void onDestroy() {
            if (ParallaxSettings.INSTANCE.getListener() == this) {
                ParallaxSettings.INSTANCE.setListener(null);
            }
            super.onDestroy();
        }

        public void draw() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = holder.lockCanvas();
            if (canvas == null) {
                return;
            }
            try {
                canvas.drawColor(Color.BLACK);
                if (parallax == null) {
                    return;
                }
                try {
                    canvas.drawColor(Color.parseColor(parallax.getBgColor()));
                } catch (IllegalArgumentException e) {
                    // keeps black for a missing or unparsable colour
                }
                Rect dst = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
                for (Element element : parallax.getElements()) {
                    Uri uri = Uri.parse(element.getUrl());
                    Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath() != null ? uri.getPath() : element.getUrl());
                    if (bitmap != null) {
                        canvas.drawBitmap(bitmap, null, dst, null);
                        bitmap.recycle();
                    }
                }
            } finally {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
