package app.theme.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

/**
 * Colour and bitmap helpers of the keyboard themes.
 */
public final class ThemeUtils {
    public static final String TAG = "ThemeUtils";

    private ThemeUtils() {
    }

    /** The colour with its alpha byte replaced, e.g. applyAlpha(48, 0xFF112233) is 0x30112233. */
    public static int applyAlpha(int alpha, int color) {
        return (color & 0x00FFFFFF) | ((alpha & 0xFF) << 24);
    }

    /** The drawable resource drawn in one colour, or null when it can't be loaded. */
    public static Bitmap createTintedBitmap(Resources resources, int resId, int color) {
        Drawable drawable;
        try {
            drawable = resources.getDrawable(resId, null);
        } catch (Resources.NotFoundException e) {
            return null;
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        drawable.draw(canvas);
        return bitmap;
    }
}
