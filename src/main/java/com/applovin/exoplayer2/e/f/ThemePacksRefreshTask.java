package com.applovin.exoplayer2.e.f;

import theme.ThemeManager;

/** The app's background task that reads the downloaded theme packs again. */
public final class ThemePacksRefreshTask implements Runnable {
    public static final ThemePacksRefreshTask INSTANCE = new ThemePacksRefreshTask();

    @Override
    public void run() {
        ThemeManager.Holder.INSTANCE.refresh();
    }
}
