package app.util2;

import android.content.Context;
import android.view.View;

/** Reading direction of the app's current configuration. */
public final class RtlUtils {
    private RtlUtils() {
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
