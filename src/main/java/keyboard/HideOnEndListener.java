/*
 * Hides a view once the animation it listens to ends; start and repeat events do nothing.
 */
package keyboard;

import android.view.View;
import android.view.animation.Animation;

public final class HideOnEndListener implements Animation.AnimationListener {

    public final View view;

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    public HideOnEndListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE also takes the view out of layout, unlike INVISIBLE.
        this.view.setVisibility(View.GONE);
    }
}
