/*
 * Moves a view once around a circle of radius 45 centered on the view's middle, with the circle's
 * start shifted a quarter turn. initialize fixes the center and the starting point. Each
 * applyTransformation call finds the next point on the circle and translates by the step from the
 * previous point, kept in currentX and currentY. The last step is stored in offsetX and offsetY,
 * so a zero-progress frame repeats it.
 */
package animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class OrbitAnimation extends Animation {
    public float centerX;
    public float centerY;
    public float currentX;
    public float currentY;
    public float offsetX;
    public float offsetY;
    public float radius;
    public View view;

    public OrbitAnimation(View view) {
        this.view = view;
        this.radius = 45.0f;
    }

    @Override
    public final void initialize(int i, int i2, int i3, int i4) {
        // Width and height are halved with integer division, so the center is in parent
        // coordinates.
        float left = this.view.getLeft() + (i / 2);
        this.centerX = left;
        float top = this.view.getTop() + (i2 / 2);
        this.centerY = top;
        this.currentX = left;
        this.currentY = top;
    }

    @Override // android.view.animation.Animation
    public final void applyTransformation(float f, Transformation transformation) {
        if (f != 0.0f) {
            // Next point on the circle around the center; translate by the step from the previous point
            float radians = (float) Math.toRadians(((f*360.0f) + 90.0f) % 360.0f);
            float cos = (float) (this.centerX + (this.radius * Math.cos((double) radians)));
            float sin = (float) (this.centerY + (this.radius * Math.sin((double) radians)));
            // The step is previous minus new; from the start point, the first point near 90
            // degrees gives about (0, -45).
            float f2 = this.currentX - cos;
            float f3 = this.currentY - sin;
            this.currentX = cos;
            this.currentY = sin;
            this.offsetX = f2;
            this.offsetY = f3;
            transformation.getMatrix().setTranslate(f2, f3);
            return;
        }
        transformation.getMatrix().setTranslate(this.offsetX, this.offsetY);
    }

    @Override // android.view.animation.Animation
    public final boolean willChangeBounds() {
        return true;
    }
}
