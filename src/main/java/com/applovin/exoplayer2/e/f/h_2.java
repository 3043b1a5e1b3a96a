package com.applovin.exoplayer2.e.f;

import theme.ThemeManager;

/** The app's background task that the callers name h_2.m: reads the downloaded theme packs again. */
public final class h_2 implements Runnable {
    public static final h_2 m = new h_2();

    @Override
    public void run() {
        ThemeManager.Holder.INSTANCE.refresh();
    }
}
