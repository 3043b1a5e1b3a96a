/*
 * Checks that the gravity preview view loads one element and lets it fall and roll within its
 * bounds. png writes a square PNG to the cache folder; frames draws the view a set number of
 * times, and the assertions rely on each draw advancing the simulation. The test lays the view out
 * at 400 x 800, sets a background and one element, starts it, and waits until the renderer holds
 * the element's body. It draws 180 frames under the default gravity, then sets the renderer's
 * gravity to point right and draws 180 more.
 */
package com.kk.wallpaper.pack.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.tallatro.jbox2d.BoxElements;
import com.tallatro.jbox2d.Element;

import org.jbox2d.dynamics.Body;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import render.SensorRenderer;

/** Gravity wallpaper preview: the loaded element falls the way the device's gravity points. */
@RunWith(RobolectricTestRunner.class)
public class GravityBackgroundViewTest {

    private static File png(Context context, String name, int size) throws Exception {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40 x 40 image is enough, since only the loading path and the body's size
            // matter here.
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void frames(View view, Canvas canvas, int count) {
        for (int i = 0; i < count; i++) {
            view.draw(canvas);
        }
    }

    @Test
    public void elementFallsWithGravityAndStaysInside() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        GravityBackgroundView view = new GravityBackgroundView(context, null);
        // Sized before setData, so the view's bounds are known when the element is placed.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 800);
        view.setData(new BoxElements("#336699", png(context, "bg.png", 40).getPath(),
                Collections.singletonList(new Element(png(context, "ball.png", 40).getPath(), 1f, 1))));
        view.start();

        SensorRenderer renderer = (SensorRenderer) view.getRenderer();
        // Up to 200 passes of 10 ms, about two seconds, for the element to load and get a body.
        for (int i = 0; i < 200 && renderer.elementDrawables.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(1, renderer.elementDrawables.size());
        // With one element there is exactly one body, so the first value is it.
        Body ball = renderer.elementDrawables.values().iterator().next();
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888));

        // Taken after loading and before any frame, so the drop is measured from the starting
        // position.
        float startY = ball.getPosition().y;
        frames(view, canvas, 180);
        assertTrue("fell", ball.getPosition().y > startY + 5f);
        // Body positions are in world units; times 100 gives pixels, so y at most 8 keeps the
        // element within the 800 px height.
        assertTrue("stopped by the floor", ball.getPosition().y * 100f <= 800f);

        // Device tilted: gravity now points right.
        renderer.source.gravityX = 9.8f;
        renderer.source.gravityY = 0f;
        float startX = ball.getPosition().x;
        frames(view, canvas, 180);
        assertTrue("rolled right", ball.getPosition().x > startX);
        // Likewise x times 100 at most 400 keeps it within the 400 px width.
        assertTrue("stopped by the wall", ball.getPosition().x * 100f <= 400f);
    }
}
