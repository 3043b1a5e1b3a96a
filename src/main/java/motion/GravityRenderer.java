package motion;

import android.view.View;
import android.view.ViewGroup;

import com.ikeyboard.theme.simple.chat.R;

/**
 * Moves the items of a gravity layer with the device's tilt: each child slides towards the side
 * the gravity pulls, by its density tag times the pull, while animating is on.
 */
public final class GravityRenderer {
    public final ViewGroup hostView;
    public boolean animating;

    public GravityRenderer(ViewGroup hostView) {
        this.hostView = hostView;
    }

    /** x and y are the accelerometer's gravity components in m/s². */
    public void onGravity(float x, float y) {
        if (!animating) {
            return;
        }
        for (int i = 0; i < hostView.getChildCount(); i++) {
            View child = hostView.getChildAt(i);
            Object density = child.getTag(R.id.gravity_keyboard_view_density_tag);
            float scale = density instanceof Float ? (Float) density : 1f;
            float maxX = (hostView.getWidth() - child.getWidth()) / 2f;
            float maxY = (hostView.getHeight() - child.getHeight()) / 2f;
            // Tilting left (x > 0) moves items left; 9.81 is full gravity on that axis.
            child.setTranslationX(clamp(-x / 9.81f * maxX * scale, maxX));
            child.setTranslationY(clamp(y / 9.81f * maxY * scale, maxY));
        }
        hostView.invalidate();
    }

    private static float clamp(float value, float max) {
        return Math.max(-max, Math.min(max, value));
    }
}
