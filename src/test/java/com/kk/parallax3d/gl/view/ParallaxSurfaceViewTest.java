/*
 * Builds the preview view with a null attribute set, sets its error callback only after
 * construction, then gives it one layer whose file does not exist. It polls up to 500 times,
 * sleeping 10 ms and idling the main looper on each pass, so it gives up after about five seconds.
 */
package com.kk.parallax3d.gl.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.kk.parallax3d.model.Element;
import com.kk.parallax3d.model.Parallax;

import java.util.Collections;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Parallax preview: a layer that can't load reaches the error callback set after construction. */
@RunWith(RobolectricTestRunner.class)
public class ParallaxSurfaceViewTest {

    @Test
    public void loadErrorReachesTheCallbackSetLater() throws Exception {
        ParallaxSurfaceView view = new ParallaxSurfaceView(ApplicationProvider.getApplicationContext(), null);
        // A one-slot array so the callback can report back to the test.
        boolean[] failed = new boolean[1];
        // The callback is a Kotlin function returning Unit, so the Java lambda has to return
        // Unit.INSTANCE.
        view.setOnLoadError(() -> {
            failed[0] = true;
            return Unit.INSTANCE;
        });
        view.setParallax(new Parallax("#000000", Collections.singletonList(new Element("/no/such/layer.png", 0f, 0f))));
        for (int i = 0; i < 500 && !failed[0]; i++) {
            // The sleep lets loading work on other threads finish; the idle then runs anything it
            // posted to the main thread, such as the callback.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(failed[0]);
    }
}
