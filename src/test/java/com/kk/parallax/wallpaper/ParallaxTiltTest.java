/*
 * Checks that the parallax live wallpaper's layer moves with the gyroscope while visible and
 * returns level when hidden. layerAt draws one frame onto a 100 x 100 bitmap through a Canvas
 * subclass that records the destination rectangle of drawBitmap. The test registers a shadow
 * gyroscope, builds the service and its engine, gives the engine layers directly and makes it
 * visible. It sends two gyroscope readings, checks that the layer shifted without resizing, hides
 * the engine, and then checks content with no background colour.
 */
package com.kk.parallax.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.test.core.app.ApplicationProvider;

import com.kk.parallax3d.model.Element;
import com.kk.parallax3d.model.Parallax;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.File;
import java.util.Collections;

/** Parallax live wallpaper: the layers shift with the gyroscope while the wallpaper is visible. */
@RunWith(RobolectricTestRunner.class)
public class ParallaxTiltTest {

    /** Where the engine puts its one layer on a 100 x 100 frame. */
    private static Rect layerAt(ParallaxWallpaperService.ParallaxEngine engine) {
        // A one-slot array so the anonymous canvas can hand the rectangle back.
        Rect[] drawn = new Rect[1];
        engine.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
                // A copy of dst is kept, not the object itself; if several bitmaps are drawn, only
                // the last call's rectangle remains.
                drawn[0] = new Rect(dst);
            }
        });
        // Null if the engine drew no bitmap through this overload.
        return drawn[0];
    }

    @Test
    public void layersShiftWithTheGyroscope() {
        Context context = ApplicationProvider.getApplicationContext();
        ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        // Registered before the engine exists, so its sensor lookup finds a gyroscope.
        sensors.addSensor(gyroscope);

        ParallaxWallpaperService service = Robolectric.buildService(ParallaxWallpaperService.class).create().get();
        ParallaxWallpaperService.ParallaxEngine engine = (ParallaxWallpaperService.ParallaxEngine) service.onCreateEngine();
        // As onCreate does with the saved layers (isPreview needs the system's attachment).
        engine.setParallax(new Parallax("#000000", Collections.singletonList(
                new Element(new File("stubs/content-server/data/files/element.png").getAbsolutePath(), 0.5f, 0.5f))));
        engine.onVisibilityChanged(true);
        // Level and visible, the single layer fills the whole 100 x 100 frame.
        assertEquals(new Rect(0, 0, 100, 100), layerAt(engine));

        // 1 rad/s about x for 0.25 s tips the phone.
        for (long t = 1; t <= 2; t++) {
            // Timestamps are in nanoseconds: t = 1 and t = 2 give 0.25 s and 0.5 s, a gap of 0.25
            // s between the two readings.
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(gyroscope)
                    .setValues(new float[]{1f, 0f, 0f}).setTimestamp(t * 250_000_000L).build());
        }
        Rect tilted = layerAt(engine);
        // The top edge moved while the height stayed at 100, so the layer was shifted rather than
        // scaled.
        assertNotEquals("the layer moved", 0, tilted.top);
        assertEquals(100, tilted.height());

        engine.onVisibilityChanged(false);
        // Becoming invisible drops the tilt, and the next frame is drawn level again.
        assertEquals("hidden: level again", new Rect(0, 0, 100, 100), layerAt(engine));

        // Content that gives no background colour is drawn on black.
        engine.setParallax(new Parallax("", Collections.singletonList(
                new Element(new File("stubs/content-server/data/files/element.png").getAbsolutePath(), 0.5f, 0.5f))));
        // An empty colour string still draws the layer over the full frame.
        assertEquals(new Rect(0, 0, 100, 100), layerAt(engine));
    }
}
