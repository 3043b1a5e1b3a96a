package testsupport;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Waits for work done off the main thread: runs the main looper, with a little real time between steps. */
public final class Waits {

    private Waits() {
    }

    /** Until the condition holds or about 30 s of real time have passed; returns whether it holds. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        return true;
    }

    /** A fixed stretch of ms of looper time, a little real time each step: for a check that something does not happen, or a settle before the next step. */
    public static void runFor(int ms) throws InterruptedException {
        for (int t = 0; t < ms; t += 50) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }
}
