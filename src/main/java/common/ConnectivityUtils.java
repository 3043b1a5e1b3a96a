package common;

import android.content.Context;

/** Screen measures. */
public final class ConnectivityUtils {
    private ConnectivityUtils() {
    }

    /** The window height with no soft keyboard shown: the screen height in pixels. */
    public static int getHeightOffset(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
