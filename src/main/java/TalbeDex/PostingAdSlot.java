/*
 * Ad slot whose load calls no listener itself; it posts a TaskRunnable built from this slot to a
 * Handler on the main looper, so load can be called from any thread and the task runs later.
 * placement is not null-checked and may be null, unlike the other three fields.
 */
package TalbeDex;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.setup.callbacks.TaskRunnable;

import com.kk.valtara.config.AdUnit;

import listener.AdUnitListener;

import kotlin.jvm.internal.Intrinsics;

public final class PostingAdSlot implements AdSlot {
    /**
     * One Handler, created at class load and bound to the main Looper, is shared by every
     * instance.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final String placement;
    public final String oid;
    public final AdUnit adUnit;
    public final AdUnitListener adUnitListener;

    public PostingAdSlot(String str, String str2, AdUnit adUnit, AdUnitListener adUnitListener) {
        Intrinsics.checkNotNullParameter(str2, "oid");
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        Intrinsics.checkNotNullParameter(adUnitListener, "adUnitListener");
        this.placement = str;
        this.oid = str2;
        this.adUnit = adUnit;
        this.adUnitListener = adUnitListener;
    }

    @Override
    public final String getOid() {
        return this.oid;
    }

    @Override
    public final AdUnit getAdUnit() {
        return this.adUnit;
    }

    // The slot's task always runs on the main thread.
    @Override
    public final void load(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The 9 is passed to TaskRunnable as it is; load returns before the posted task runs.
        mainHandler.post(new TaskRunnable(this, 9));
    }
}
