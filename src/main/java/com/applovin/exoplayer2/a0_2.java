package com.applovin.exoplayer2;

/**
 * The app's task that the callers name a0_2.l, submitted when a keyboard theme list stops
 * scrolling. What it computes is not in the first commit: it does nothing.
 */
public final class a0_2 implements Runnable {
    public static final a0_2 l = new a0_2();

    @Override
    public void run() {
    }
}
