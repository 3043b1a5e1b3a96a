package com.facebook.appevents;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Static helpers shared across the app: the debug-log flag, the toolbar ad-entry gate, lazy
 * values and a new job for a coroutine scope.
 */
public final class AppHelpers {
    /**
     * Debug logging; set from AdManager.debug at ad init.
     */
    public static boolean debugLog;

    /**
     * Whether the keyboard toolbar's ad entries show. Nothing in the app turns them on.
     */
    public static boolean toolbarAdEntriesShown() {
        return false;
    }

    /**
     * A lazy value; mode 1, 2 and 3 are SYNCHRONIZED, PUBLICATION and NONE.
     */
    public static Lazy lazy(int mode, Function0 initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer);
    }

    /**
     * A synchronized lazy value.
     */
    public static Lazy lazy(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    /**
     * A new active job with no parent.
     */
    public static CompletableJob newJob() {
        return JobKt.Job((Job) null);
    }
}
