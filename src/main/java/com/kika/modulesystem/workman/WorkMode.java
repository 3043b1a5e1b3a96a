package com.kika.modulesystem.workman;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import feature.AppExecutors;

/** Where a WorkMan step runs: the IO pool, a computation pool or the main thread. */
public final class WorkMode {
    private static final WorkMode IO = new WorkMode(AppExecutors.IO_EXECUTOR);
    private static final WorkMode COMPUTATION = new WorkMode(
            Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())));
    private static final WorkMode UI = new WorkMode(new Handler(Looper.getMainLooper())::post);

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
