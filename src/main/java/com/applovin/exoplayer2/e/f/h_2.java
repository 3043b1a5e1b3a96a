package com.applovin.exoplayer2.e.f;

import com.kika.modulesystem.workman.Task;

import theme.ThemeManager;

/** The app's background task that the callers name h_2.m: reads the downloaded theme packs again. */
public final class h_2 implements Task {
    public static final h_2 m = new h_2();

    @Override
    public Object run(Object input) {
        ThemeManager.Holder.INSTANCE.refresh();
        return null;
    }
}
