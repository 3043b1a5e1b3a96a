package app.util;

import android.content.Context;

/** Screen unit conversions. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** dp in pixels for the context's display, rounded. */
    public static int dp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, float dp) {
        return dp(context, dp);
    }

    /** dp in pixels for the system's display, rounded. */
    public static int dpToPx(float dp) {
        return Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }
}
