package androidx.appcompat.app;

import splash.SplashFragment;

/**
 * The app's posted runnables, chosen by {@code kind}. Kind 4: the splash's minimum time is up, so
 * loading completes.
 */
public final class SplashCompleteRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public SplashCompleteRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((SplashFragment) target).completeLoading();
        }
    }
}
