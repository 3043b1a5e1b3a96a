/*
 * Wraps a latch with a count of one, so a single countDown call opens it.
 */
package app.util2;

import java.util.concurrent.CountDownLatch;

public final class LatchHolder {
    public CountDownLatch readyLatch = new CountDownLatch(1);
}
