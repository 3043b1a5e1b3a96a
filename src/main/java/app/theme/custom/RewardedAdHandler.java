/*
 * Provides one shared object that meets many callback and service interfaces with fixed answers:
 * restart and release do nothing, shouldStopLoading always says stop, getAmount reports 1 and
 * getType an empty string. The three executor methods all end in zac, which builds a fixed-size
 * pool; zaa and zab ignore their arguments and choose their own sizes. It also holds two static
 * int arrays, one empty and one a table of keyboard icon drawable ids.
 */
package app.theme.custom;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.ads.zzaal;
import com.google.android.gms.internal.ads.zzaam;
import com.google.android.gms.internal.ads.zzavg;
import com.google.android.gms.internal.ads.zzavi;
import com.google.android.gms.internal.ads.zzawt;
import com.google.android.gms.internal.ads.zzgyg;
import com.google.android.gms.internal.ads.zzzk;
import com.google.android.gms.internal.base.zam;
import com.google.android.gms.internal.measurement.zzle;
import com.ikeyboard.theme.simple.chat.R;
import com.kk.valtara.config.AdUnit;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.adload.AdLoadGate;
import app.callback.ResultCallback;
import app.event.EventHandler;
import app.listener.StateListener;

public final class RewardedAdHandler implements RewardItem, zzavi, zzgyg, ResultCallback, StateListener, zam, zzle, EventHandler, AdLoadGate {
    /**
     * Shared zero-length array, so code needing an empty int[] need not allocate one each time.
     */
    public static final int[] EMPTY_INTS = new int[0];
    public static final RewardedAdHandler INSTANCE = new RewardedAdHandler();
    // Drawable resources for keyboard function-key icons; the first entry is a -1 placeholder
    public static final int[] iconResIds = new int[]{
            -1, R.drawable.sym_keyboard_shift_purple, R.drawable.sym_keyboard_delete_gorgeous, R.drawable.sym_keyboard_settings_gorgeous_dark,
            R.drawable.sym_keyboard_space_holo_dark, R.drawable.sym_keyboard_return_gorgeous, R.drawable.sym_keyboard_search_gorgeous_dark, R.drawable.sym_keyboard_tab_holo_dark,
            R.drawable.sym_keyboard_mic_holo_dark, R.drawable.sym_keyboard_label_mic_holo_dark, R.drawable.sym_keyboard_space, R.drawable.sym_keyboard_shift_locked_purple,
            R.drawable.sym_keyboard_voice_off_holo_dark, R.drawable.sym_keyboard_feedback_tab, R.drawable.sym_keyboard_language_switch_gorgeous, R.drawable.sym_keyboard_zwnj_holo_dark,
            R.drawable.sym_keyboard_zwj_holo_dark, R.drawable.sym_keyboard_smiley_gorgeous, R.drawable.ic_selector_top, R.drawable.ic_selector_down, R.drawable.ic_selector_left,
            R.drawable.ic_selector_right, R.drawable.ic_keyboard_mic, R.drawable.sym_keyboard_shift_locked_purple, R.drawable.ic_number_grid,
    };
    /**
     * Separate from INSTANCE and not assigned in this class, so it stays null unless other code
     * sets it.
     */
    public static RewardedAdHandler instance;

    public RewardedAdHandler() {
    }

    /**
     * The argument is ignored; the result is the same stateless object the no-argument constructor
     * makes.
     */
    public RewardedAdHandler(Object o) {
    }

    @Override
    public void restart() {
    }

    @Override
    public void release() {

    }

    @Override
    public final boolean shouldStopLoading(AdUnit loadedAdUnit, List loadingAdUnits) {
        // Returns true whatever ad unit has loaded and whatever is still loading.
        return true;
    }

    @Override
    public final int getAmount() {
        return 1;
    }

    @Override
    public final void zzg(long position) {
    }

    @Override
    public final ExecutorService zaa(ThreadFactory threadFactory, int priority) {
        // One-thread pool built with the caller's thread factory; the priority argument is not
        // used.
        return zac(1, threadFactory, 1);
    }

    @Override
    public final long zzd(zzzk input) {
        return -1;
    }

    @Override
    public final String getType() {
        return "";
    }

    @Override
    public final ExecutorService zab(int size, int priority) {
        // Both arguments are ignored: the pool always has four threads from the default thread
        // factory.
        return zac(4, Executors.defaultThreadFactory(), 2);
    }

    @Override
    public final ExecutorService zac(int poolSize, ThreadFactory threadFactory, int priority) {
        // Core and maximum sizes are equal and the queue is unbounded, so the pool never grows
        // past poolSize and extra tasks wait. allowCoreThreadTimeOut lets even core threads exit
        // after 60 idle seconds, so an idle pool holds no threads; the priority argument is not
        // used.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(poolSize, poolSize, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor, so callers cannot cast back to it to resize
        // the pool or change its timeout.
        return Executors.unconfigurableExecutorService(executor);
    }

    @Override
    public final zzaam zze() {
        return new zzaal(-9223372036854775807L, 0);
    }

    @Override
    public final zzavg[] zza() {
        // A new one-element array on each call, so a caller that changes it affects no other
        // caller.
        return new zzavg[]{new zzawt()};
    }
}
