package splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.os.Handler;
import android.os.Looper;

/**
 * Starts the splash icons' bounce again a moment after it ends, until the splash removes this
 * listener.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    /** Pause between two bounces, one icon's slide. */
    private static final long PAUSE_MS = 333L;

    private final AnimatorSet animatorSet;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AnimatorEndListener(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        handler.postDelayed(() -> {
            // The splash clears the set's listeners when it is done; then the bounce stays ended.
            if (animatorSet.getListeners() != null && animatorSet.getListeners().contains(this)) {
                animatorSet.start();
            }
        }, PAUSE_MS);
    }
}
