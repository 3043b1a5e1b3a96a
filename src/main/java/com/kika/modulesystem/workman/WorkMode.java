package com.kika.modulesystem.workman;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Where a step of a WorkMan chain runs: a background thread for IO, a pool for computation, the main
 * thread for UI.
 */
public final class WorkMode {
    private static final WorkMode IO = new WorkMode(Executors.newSingleThreadExecutor());
    private static final WorkMode COMPUTATION = new WorkMode(
            Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())));
    private static final WorkMode UI = new WorkMode(command -> new Handler(Looper.getMainLooper()).post(command));

    final Executor executor;

    private WorkMode(Executor executor) {
        this.executor = executor;
    }

    public static WorkMode IO() {
        return IO;
    }

    public static WorkMode Camputation() {
        return COMPUTATION;
    }

    public static WorkMode UI() {
        return UI;
    }
}
