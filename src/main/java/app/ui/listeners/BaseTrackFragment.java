/*
 * Base fragment that times how long a page is shown and releases network calls and Rx
 * subscriptions when the fragment is destroyed. Visibility arrives through setUserVisibleHint,
 * which flips isTracking and starts page timing through EventLogger. When the page is hidden,
 * trackPageHide computes the elapsed time and logs it. While isTracking is set, onStart and onStop
 * repeat the start and the hide. Subclasses register calls with addRequest and add Rx
 * subscriptions to disposables; onDestroy disposes and cancels them all.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bralerix.event.app.EventLogger;
import com.bralerix.ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class BaseTrackFragment extends VisibilityAwareFragment {
    /**
     * Set on the first visible hint; it lets onActivityCreated run onVisible when the hint arrived
     * before the fragment had a context.
     */
    public boolean hasBeenVisible = false;
    /**
     * True between a visible hint and the next hidden hint; onStart and onStop only log page
     * timing while it is set.
     */
    public boolean isTracking = false;
    public Handler handler;
    public ArrayList<retrofit2.Call> requests;
    public ArrayList<io.reactivex.disposables.Disposable> disposables;

    // 子类重写这个方法，在Fragment对用户可见后执行
    public void onVisible() {
    }

    public void onVisibilityChanged(boolean visible) {
    }

    /**
     * Tracking only happens for a non-empty name, so while this returns null setUserVisibleHint
     * never starts timing.
     */
    public String getPageName() {
        return null;
    }

    /**
     * Creates the list lazily, so a call added after onDestroy has nulled the list is still
     * stored.
     */
    public final void addRequest(retrofit2.Call request) {
        if (requests == null) {
            requests = new ArrayList<>();
        }
        requests.add(request);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (hasBeenVisible) {
            onVisible();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // getActivity() is dereferenced here, so the fragment must already be attached; both lists
        // exist before super.onCreate runs.
        handler = new Handler(getActivity().getMainLooper());
        requests = new ArrayList<>();
        disposables = new ArrayList<>();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Disposes and cancels before nulling, so every pending subscription and executed call is
        // stopped before its list is dropped.
        disposeAll();
        disposables = null;
        cancelRequests();
        requests = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isTracking) {
            EventLogger.trackPageStart(getPageName());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isTracking) {
            trackPageHide();
        }
    }

    /**
     * Fragment显示被隐藏时，统计页面时长
     */
    private void trackPageHide() {
        String hostPage = getActivity() instanceof BaseActivity ?
                ((BaseActivity) getActivity()).getPageName() : getActivity().getClass().getSimpleName();
        EventLogger.EventParams params = new EventLogger.EventParams();

        String pageName = getPageName();
        // For page "home" the key is "fragment_activity_home"; the start time is looked up in
        // EventLogger.pageStartTimes under that key.
        String startKey = String.format("fragment_activity_%1$s", pageName);
        HashMap startTimes = EventLogger.pageStartTimes;
        if (startTimes.containsKey(startKey)) {
            // Example: a start of 10000 ms and a current time of 12500 ms give a duration of 2500,
            // sent as "t"="2500". A duration of zero or less leaves out "t", but the event is
            // still logged. The entry is removed, so a second hide without a new start only writes
            // a log line.
            long startTime = (Long) startTimes.get(startKey);
            long duration = SystemClock.elapsedRealtime() - startTime;
            startTimes.remove(startKey);
            if (duration > 0L) {
                params.put("t", String.valueOf(duration));
            }
            EventLogger.logEvent(hostPage, pageName, "pv", params);
            new Bundle().putLong("t", duration);
            if (Log.isLoggable("TRACK_PV", Log.VERBOSE)) {
                Log.v("TRACK_PV", String.format(
                        "Fragment[%1$s] hide in Activity[%2$s] time[%3$s]",
                        pageName, hostPage, String.valueOf(duration)));
            }
        } else if (Log.isLoggable("TRACK_PV", Log.VERBOSE)) {
            Log.d("TRACK_PV", String.format(
                    "Fragment[%1$s] hide in Activity[%2$s] without start", pageName, hostPage));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            hasBeenVisible = true;
            if (getContext() != null) {
                onVisible();
            }
        }
        // Hiding logs only when a context exists and tracking was on, so a hide before attach or a
        // repeated hide logs nothing; showing starts timing even without a context.
        if (!TextUtils.isEmpty(getPageName())) {
            if (getContext() != null && !isVisibleToUser && isTracking) {
                isTracking = false;
                trackPageHide();
            } else if (isVisibleToUser) {
                isTracking = true;
                EventLogger.trackPageStart(getPageName());
            }
        }
    }

    public final void disposeAll() {
        if (disposables != null && disposables.size() > 0) {
            for (io.reactivex.disposables.Disposable disposable : disposables) {
                disposable.dispose();
            }
            disposables.clear();
        }
    }

    public final void cancelRequests() {
        if (requests != null && requests.size() > 0) {
            for (retrofit2.Call call : requests) {
                if (call == null) {
                    continue;
                }
                // Only calls that were executed and not yet canceled are canceled, and null
                // entries are skipped; clear() then drops every entry either way.
                if (call.isExecuted() && !call.isCanceled()) {
                    call.cancel();
                }
            }
            requests.clear();
        }
    }
}
