package app.memory;

import android.content.ComponentCallbacks2;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import app.context.AppContextHolder;

/**
 * Frees what can be rebuilt when a bitmap did not fit into memory.
 */
public final class MemoryMonitor {
    private MemoryMonitor() {
    }

    /** Empties Glide's memory caches (on the main thread, where Glide requires it). */
    public static void onOutOfMemory() {
        new Handler(Looper.getMainLooper()).post(() ->
                Glide.get(AppContextHolder.getInstance().getContext()).trimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE));
    }
}
