/*
 * Sends analytics events through EventLogger for custom button clicks, image-crop choices and
 * customized-page visits. Two static fields hold state shared across calls: the last background
 * chosen and a first-click flag.
 */
package theme.button;

import android.app.Application;
import android.content.Context;

import com.bralerix.event.app.EventLogger;
import com.bralerix.event.app.EventLogger.EventParams;
import com.bralerix.tortaren.model.Background;
import com.bralerix.tortaren.model.ButtonItem;

public final class TortaRenTracker {
    /**
     * This flag is only cleared in this class. The first crop event after it is set true reports
     * true and resets it, so later events report false.
     */
    public static boolean firstTimeClick;
    public static String lastBackground;

    /**
     * The second and third strings are logged as the action and type parameters alongside the
     * button id.
     */
    public static void trackButtonClick(Context context, ButtonItem buttonItem, String str, String str2) {
        EventParams params = new EventParams();
        params.put("button_id", buttonItem.getId());
        params.put("action", str);
        params.put("type", str2);
        EventLogger.logEvent("custom_button", "button_click", "click", params);
    }

    public static void trackImageCrop(Application application, Background background, String str) {
        // lastBackground is stored before the event is built, so it is updated even if logging
        // throws.
        lastBackground = background.background;
        EventParams params = new EventParams();
        params.put("url", background.background);
        params.put("action", str);
        params.put("first_time_click", String.valueOf(firstTimeClick));
        if (firstTimeClick) {
            firstTimeClick = false;
        }
        EventLogger.logEvent("ImageCrop", "activity", "item", params);
    }

    /**
     * Logs an event whose second field is the given string, with an empty parameter set.
     */
    public static void trackCustomized(Application application, String str) {
        String source = EventLogger.source;
        EventLogger.logEvent("customized", str, "page", new EventParams());
    }
}
