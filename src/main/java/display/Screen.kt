/*
 * Reports the device's full screen size in pixels. The width is read once from the system display
 * metrics when the object is first used. The height is measured through the window manager on the
 * first request and cached for later calls.
 */
package display

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.view.WindowManager

object Screen {
    private var cachedHeight = 0
    val screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels
    var scale = 0f

    @SuppressLint("NewApi")
    fun getScreenHeight(context: Context): Int {
        // Zero means the height has not been measured yet. If a measurement itself returns zero,
        // it is taken again on the next call.
        if (cachedHeight == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val displayMetrics =
                    (context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics
                cachedHeight = displayMetrics.bounds.height()
            } else {
                val screenDisplay =
                    (context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay;
                val screenDisplayMetrics = Point();
                screenDisplay.getRealSize(screenDisplayMetrics);
                cachedHeight = screenDisplayMetrics.y
            }
        }
        return cachedHeight
    }
}
