/*
 * Live wallpaper whose engines paint a saved parallax scene with Canvas and shift each layer as
 * the device tilts. An engine loads the scene JSON when it is created and decodes one bitmap per
 * element. It redraws when the surface changes, when it becomes visible, when the tracker reports
 * a rotation, or, for a non-preview engine, when the shared settings deliver a new scene. The
 * rotation callback writes the renderer's two rotation fields, which the canvas pass reads; hiding
 * the wallpaper stops the sensors and zeroes both fields.
 */
package com.kk.parallax.wallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.animation.DecelerateInterpolator;

import com.kk.parallax3d.model.Element;
import com.kk.parallax3d.model.Parallax;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import renderer.ParallaxRenderer;
import sensor.OrientationTracker;

/**
 * Parallax live wallpaper. Plain stand-in for the GL parallax engine: each engine draws the saved
 * layers (prefs parallax_wallpaper_setting / parallax_image) back to front on the surface's
 * canvas, over the background colour. As in the preview (ParallaxSurfaceView), an
 * OrientationTracker turns the gyroscope's rotation into the renderer's tilt while the wallpaper is
 * visible; each layer shifts by the tilt times its tx / ty share of the surface.
 */
public final class ParallaxWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new ParallaxEngine();
    }

    public final class ParallaxEngine extends Engine implements ParallaxSettings.ParallaxListener {
        public Parallax parallax;
        public final OrientationTracker tracker = new OrientationTracker(ParallaxWallpaperService.this);
        public final ParallaxRenderer renderer = new ParallaxRenderer();
        private final DecelerateInterpolator interpolator = new DecelerateInterpolator();
        /**
         * One decoded bitmap per element, in element order and paired by index. An entry is null
         * when decoding fails, and drawing skips it.
         */
        private final List<Bitmap> layers = new ArrayList<>();

        public ParallaxEngine() {
            // The preview's mapping: the axes swap with the screen orientation.
            tracker.onRotation = (azimuth, pitch, roll) -> {
                boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
                // Portrait feeds roll to the horizontal shift and pitch to the vertical one;
                // landscape swaps them. A roll of 1.570798 in portrait gives 0.5 here, which is
                // eased to 0.75.
                renderer.rotationX = tilt((portrait ? roll : pitch) / 3.141596F);
                renderer.rotationY = tilt((portrait ? pitch : roll) / 1.570798F);
                draw();
                return Unit.INSTANCE;
            };
        }

        /**
         * Eases the magnitude with the default DecelerateInterpolator, 1 − (1 − |f|)², then
         * restores the sign, so −0.5 becomes −0.75.
         */
        private float tilt(float f) {
            float interpolation = interpolator.getInterpolation(Math.abs(f));
            return f >= 0.0f ? interpolation : -interpolation;
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // With no saved scene the engine keeps a null scene and draws plain black.
            String json = getSharedPreferences("parallax_wallpaper_setting", MODE_PRIVATE).getString("parallax_image", null);
            setParallax(json == null ? null : ParallaxSettings.INSTANCE.getGson().fromJson(json, Parallax.class));
            // The settings hold a single listener, so the newest non-preview engine replaces any
            // earlier one. Preview engines keep the scene read here.
            if (!isPreview()) {
                ParallaxSettings.INSTANCE.setListener(this);
            }
        }

        @Override
        public void onParallaxChanged(Parallax parallax) {
            setParallax(parallax);
            draw();
        }

        /** Decodes the layers once, back to front. */
        public void setParallax(Parallax parallax) {
            this.parallax = parallax;
            // Old bitmaps are dropped before the null check, so a null scene also leaves no
            // layers.
            layers.clear();
            if (parallax == null) {
                return;
            }
            for (Element element : parallax.getElements()) {
                Uri uri = Uri.parse(element.getUrl());
                layers.add(BitmapFactory.decodeFile(uri.getPath() != null ? uri.getPath() : element.getUrl()));
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                // Registered at game rate, as the preview does on resume.
                for (Sensor sensor : tracker.sensors) {
                    tracker.sensorManager.registerListener(tracker.listener, sensor, SensorManager.SENSOR_DELAY_GAME);
                }
                draw();
            } else {
                // Hidden: the sensor stops and the scene levels, as the preview's onPause does.
                tracker.stop();
                // With rotation zeroed, the next frame, before any new sensor reading, draws every
                // layer unshifted.
                tracker.reset();
                renderer.rotationX = 0F;
                renderer.rotationY = 0F;
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            draw();
        }

        @Override
        public void onDestroy() {
            tracker.stop();
            // Clears the slot only while this engine owns it, so destroying an old engine leaves a
            // newer one hooked up.
            if (ParallaxSettings.INSTANCE.getListener() == this) {
                ParallaxSettings.INSTANCE.setListener(null);
            }
            super.onDestroy();
        }

        public void draw() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = holder.lockCanvas();
            // lockCanvas gives null when the surface isn't ready, and the frame is then skipped.
            if (canvas == null) {
                return;
            }
            try {
                draw(canvas);
            } finally {
                holder.unlockCanvasAndPost(canvas);
            }
        }

        public void draw(Canvas canvas) {
            canvas.drawColor(Color.BLACK);
            if (parallax == null) {
                return;
            }
            try {
                canvas.drawColor(Color.parseColor(parallax.getBgColor()));
            } catch (IllegalArgumentException | NullPointerException | IndexOutOfBoundsException e) {
                // keeps black for a missing or unparsable colour
            }
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            List<Element> elements = parallax.getElements();
            // Stops at the shorter of the two lists. Earlier elements paint first, so later ones
            // cover them.
            for (int i = 0; i < layers.size() && i < elements.size(); i++) {
                Bitmap bitmap = layers.get(i);
                if (bitmap != null) {
                    // Each layer fills the surface, then moves by tilt × share × size; rotationX
                    // 0.75, tx 0.1 and width 1080 give dx = 81 pixels.
                    int dx = Math.round(renderer.rotationX * elements.get(i).getTx() * width);
                    int dy = Math.round(renderer.rotationY * elements.get(i).getTy() * height);
                    canvas.drawBitmap(bitmap, null, new Rect(dx, dy, width + dx, height + dy), null);
                }
            }
        }
    }
}
