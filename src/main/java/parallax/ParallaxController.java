/*
 * Ties a parallax surface's lifecycle to its gyroscope tracker: resume, pause and release each
 * pair a tracker start or stop with the matching surface call.
 */
package parallax;

import android.content.Context;

import com.kk.parallax3d.gl.view.ParallaxSurfaceView;

import sensors.SensorTracker;

/** Runs a keyboard preview's parallax layer with the gyroscope tracker beside it. */
public final class ParallaxController {
    public final ParallaxSurfaceView view;
    public final SensorTracker tracker;
    public final Context context;

    public ParallaxController(ParallaxSurfaceView view, SensorTracker tracker, Context context) {
        this.view = view;
        this.tracker = tracker;
        this.context = context;
    }

    /**
     * The tracker starts before the surface resumes; pause and release stop the tracker before
     * touching the surface.
     */
    public void resume() {
        tracker.start();
        view.onResume();
    }

    public void pause() {
        tracker.stop();
        view.onPause();
    }

    public void release() {
        tracker.stop();
        view.releaseResources();
    }
}
