package com.applovin.exoplayer2.m;

import download.progress.ProgressCallback;

/** Posted task of ButtonEffectManager (kind 4): an effect is downloaded and unpacked; its cell gets it. */
public final class EffectReadyTask implements Runnable {
    private final ProgressCallback callback;
    private final Object item;
    private final int kind;

    public EffectReadyTask(ProgressCallback callback, Object item, int kind) {
        this.callback = callback;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            callback.onResult(item);
        }
    }
}
