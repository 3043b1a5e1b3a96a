package androidx.activity;

import com.bralerix.ui.settings.AboutActivity;

/**
 * The app's runnables, chosen by {@code kind}. Kind 5: the about screen's version
 * row forgets its taps when none came for a while.
 */
public final class TapResetRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TapResetRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 5) {
            throw new IllegalArgumentException("kind " + kind);
        }
        ((AboutActivity) target).tapCount = AboutActivity.DEFAULT_TAP_COUNT;
    }
}
