/*
 * Decides when a round of ad loading may end, using a deadline counted from restart() on the
 * elapsed-time clock and a timeout task posted on a main-thread Handler. Call restart() at the
 * start of each round so that lastLoadTime and the posted task are current; shouldStopLoading()
 * then compares priorities until the deadline passes.
 */
package app.adload;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.kk.valtara.config.AdUnit;

import dispatch.IndexedRunnable;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.util.Iterator;
import java.util.List;

/**
 * 基于时间的广告加载门控：
 * 在超时时间内，如果正在加载的广告位里还有优先级值不小于已加载广告位的，就继续等；
 * 否则结束本轮加载并取消超时回调。
 */
public final class TimedAdLoadGate implements AdLoadGate {

    public final long delayMillis;
    public final Handler handler;
    public final IndexedRunnable timeoutRunnable;
    public long lastLoadTime;
    public Function0<Unit> pendingCallback;

    public TimedAdLoadGate(long delayMillis) {
        this.delayMillis = delayMillis;
        this.handler = new Handler(Looper.getMainLooper());
        this.timeoutRunnable = new IndexedRunnable(this, 8);
    }

    @Override
    public void restart() {
        lastLoadTime = SystemClock.elapsedRealtime();
        // Any pending timeout is dropped first, so repeated restarts leave only one posted task.
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, delayMillis);
    }

    @Override
    public boolean shouldStopLoading(AdUnit loadedAdUnit, List<AdUnit> loadingAdUnits) {
        boolean shouldStop = true;

        // 时间还没到，并且还有优先级值不小于已加载广告位的在加载中，就继续等
        check:
        if ((SystemClock.elapsedRealtime() - lastLoadTime) < delayMillis) {
            if (!loadingAdUnits.isEmpty()) {
                Iterator<AdUnit> it = loadingAdUnits.iterator();
                // The loop walks the loading units until one has a priority not below the loaded
                // unit's. For example, with loaded 5 and loading [3, 7], 3 is skipped and 7 ends
                // the loop, so the round keeps waiting. Running out of units breaks out with
                // shouldStop still true, as does an empty list or an expired deadline.
                do {
                    if (!it.hasNext()) {
                        break check;
                    }
                } while (it.next().getPriority() < loadedAdUnit.getPriority());
                shouldStop = false;
            }
        }

        if (shouldStop) {
            // Stopping cancels the timeout so it cannot fire after the round has ended.
            handler.removeCallbacks(timeoutRunnable);
        }
        return shouldStop;
    }
}
