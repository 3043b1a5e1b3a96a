package com.applovin.exoplayer2.b;

import download.progress.ProgressCallback;

/** Posted task of ButtonEffectManager (kind 6): an effect's download was cancelled; its cell stops waiting. */
public final class EffectCancelledTask implements Runnable {
    private final ProgressCallback callback;
    private final Object item;
    private final int kind;

    public EffectCancelledTask(ProgressCallback callback, Object item, int kind) {
        this.callback = callback;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            callback.onStop();
        }
    }
}
