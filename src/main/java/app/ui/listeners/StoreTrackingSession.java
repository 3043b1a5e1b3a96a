/*
 * Singleton timer for how long a store page stays open. start records the page name and the
 * wall-clock start time and arms the session. reportExit logs a duration event carrying the exit
 * type, and reset disarms the session. All four methods are synchronized on the instance.
 */
package app.ui.listeners;

import android.content.Context;

import com.bralerix.event.app.EventLogger;

import java.text.NumberFormat;

/**
 * 统计store界面的使用时长
 */
public final class StoreTrackingSession {

    public static final StoreTrackingSession instance = new StoreTrackingSession();

    public long sessionStartTime = 0;
    public String pageName = "sticker2_store";
    public boolean tracked = false;
    public boolean active = false;

    /**
     * After reset, reportExit does nothing until start is called again.
     */
    public final synchronized void reset() {
        pageName = "sticker_store";
        active = false;
        sessionStartTime = System.currentTimeMillis();
        tracked = false;
    }

    public final synchronized boolean isTracked() {
        return tracked;
    }

    public final synchronized void start(String pageName) {
        this.pageName = pageName;
        this.sessionStartTime = System.currentTimeMillis();
        tracked = false;
        active = true;
    }

    /**
     * reportExit leaves active set, so calling it twice logs two duration events for the same
     * session.
     */
    public final synchronized void reportExit(Context context, String exitType) {
        if (!active) {
            return;
        }
        if ("sticker2_store_in_navigation_activity".equals(pageName)) {
            return;
        }
        EventLogger.EventParams params = new EventLogger.EventParams();
        params.put("exit_type", exitType);
        // Example: a start at 1,000,000 ms and an exit at 1,012,345 ms give 12.345 seconds,
        // formatted with at most three decimals in the default locale's style.
        float duration = (System.currentTimeMillis() - sessionStartTime) / 1000.0f;
        NumberFormat formatter = NumberFormat.getInstance();
        formatter.setMaximumFractionDigits(3);
        params.put("duration", formatter.format(duration));
        EventLogger.logEvent(pageName, "duration", "item", params);
    }

}
