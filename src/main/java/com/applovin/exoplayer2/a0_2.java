package com.applovin.exoplayer2;

import com.kika.modulesystem.workman.Task;

/**
 * The app's task that the callers name a0_2.l, submitted when a keyboard theme list stops
 * scrolling. What it computes is not in the first commit: it hands its input on.
 */
public final class a0_2 implements Task {
    public static final a0_2 l = new a0_2();

    @Override
    public Object run(Object input) {
        return input;
    }
}
