/*
 * Checks the GL gravity view when its elements arrive before and after the surface size, and that
 * the accelerometer moves the element. load sets one element, waits up to about three seconds for
 * the renderer's elementsReady flag and returns the first value in its body cache. frames calls
 * onDrawFrame directly with no GL object to step the world. The late view loads first and gets its
 * body only when onSurfaceChanged supplies 400 x 800; the early view gets its size first. Resting
 * spots are checked against walls at 800 / 100 = 8 and 400 / 100 = 4 world units.
 */
package com.tallatro.jbox2d.gl;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.test.core.app.ApplicationProvider;

import com.tallatro.jbox2d.BoxElements;
import com.tallatro.jbox2d.Element;

import org.jbox2d.dynamics.Body;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import render.ElementRenderer;

/** Gravity live wallpaper's GL view: walls fit the surface in either load order; the accelerometer moves the element. */
@RunWith(RobolectricTestRunner.class)
public class GravityWallsTest {

    private static String png(Context context, String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A 40 x 40 image; its height sets the half size used below.
        return file.getPath();
    }

    private static Body load(GLGravityView view, Context context) throws Exception {
        view.setBoxElements(new BoxElements("#336699", png(context, "bg.png"),
                Collections.singletonList(new Element(png(context, "ball.png"), 1f, 1))));
        for (int i = 0; i < 300 && !view.renderer.elementsReady; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(view.renderer.elementsReady);
        // The cache already holds an entry for the element before the surface size is known, but
        // its value stays null until then.
        return view.renderer.cache.values().iterator().next();
    }

    private static void frames(ElementRenderer renderer, int count) {
        for (int i = 0; i < count; i++) {
            // A null GL object is passed on the assumption that the renderer's step does not use
            // it.
            renderer.onDrawFrame(null);
        }
    }

    @Test
    public void wallsMatchTheSurfaceAndTheElementFollowsTheAccelerometer() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager sensors = shadowOf(sensorManager);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);

        // Elements first, surface later.
        GLGravityView late = new GLGravityView(context, null);
        // Nothing is simulated yet: the element is ready, but no body exists without a surface
        // size.
        assertNull("no body before the surface size is known", load(late, context));
        late.renderer.onSurfaceChanged(null, 400, 800);
        // The body is created by the surface change and replaces the null value in the cache.
        Body ball = late.renderer.cache.values().iterator().next();
        // Half the element's height in world units: pixels divided by 100, then by 2, so a height
        // of 40 gives 0.2.
        float half = late.renderer.elements.get(0).getHeight() / 200f;
        // Resumed before stepping and before the sensor event is sent.
        late.onResume();
        frames(late.renderer, 240);
        // The floor is at 800 / 100 = 8, so the centre rests at 8 minus the half height, within
        // 0.05.
        assertEquals("rests on the floor", 8f - half, ball.getPosition().y, 0.05f);

        // Device tilted to the right: the accelerometer reads a negative x.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{-9.8f, 0f, 0f}).setTimestamp(1L).build());
        frames(late.renderer, 240);
        // The right wall is at 400 / 100 = 4, so the centre rests at 4 minus the half, which is
        // also the half width for a square image.
        assertEquals("rests on the right wall", 4f - half, ball.getPosition().x, 0.05f);

        // Surface first, elements later.
        GLGravityView early = new GLGravityView(context, null);
        early.renderer.onSurfaceChanged(null, 400, 800);
        Body other = load(early, context);
        frames(early.renderer, 240);
        // Same image, same half size: with the surface known first, the element still ends on the
        // floor.
        assertEquals(8f - half, other.getPosition().y, 0.05f);
    }
}
