package com.applovin.exoplayer2;

/**
 * The app's task, submitted when a keyboard theme list stops
 * scrolling. What it computes is not in the first commit: it does nothing.
 */
public final class ScrollIdleTask implements Runnable {
    public static final ScrollIdleTask INSTANCE = new ScrollIdleTask();

    @Override
    public void run() {
    }
}
