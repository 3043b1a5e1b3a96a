package tasks;

import splash.SplashFragment;

/**
 * Posted runnable whose {@code kind} picks the action on {@code target}. Kind 10: the splash timed
 * out (no ad came in time), so it moves on to the main screen.
 */
public final class TimeoutRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public TimeoutRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 10) {
            ((SplashFragment) target).navigateNext(true);
        }
    }
}
