/*
 * Keeps a bottom layout behavior's animating flag in step with a view animation. The flag is set
 * on start and cleared on end or cancel, and only a normal end also hides the view.
 */
package app.sticker;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

import com.bralerix.ui.fragment.BottomLayoutBehavior;

public final class BottomLayoutAnimListener implements ViewPropertyAnimatorListener {
    public final BottomLayoutBehavior behavior;

    public BottomLayoutAnimListener(BottomLayoutBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationStart(View view) {
        behavior.animating = true;
    }

    @Override
    public final void onAnimationEnd(View view) {
        behavior.animating = false;
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationCancel(View view) {
        behavior.animating = false;
    }
}
