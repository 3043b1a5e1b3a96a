package splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

/** Starts the splash icons' bounce again each time it ends, until the splash removes this listener. */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    private final AnimatorSet animatorSet;

    public AnimatorEndListener(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animatorSet.start();
    }
}
