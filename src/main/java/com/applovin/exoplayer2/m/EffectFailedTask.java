package com.applovin.exoplayer2.m;

import download.progress.ProgressCallback;

/** Posted task of ButtonEffectManager (kind 2): an effect's download failed; its cell stops waiting. */
public final class EffectFailedTask implements Runnable {
    private final ProgressCallback callback;
    private final Object item;
    private final int kind;

    public EffectFailedTask(ProgressCallback callback, Object item, int kind) {
        this.callback = callback;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            callback.onStop();
        }
    }
}
