package resource

import android.app.WallpaperManager
import android.content.Context
import android.os.Build
import java.io.FileInputStream

/**
 * Sets the image file at [path] as the device wallpaper: [which] 1 home screen
 * (WallpaperManager.FLAG_SYSTEM), 2 lock screen (FLAG_LOCK), null both.
 */
fun setImageWallpaper(context: Context, path: String, which: Int?) {
    val manager = WallpaperManager.getInstance(context)
    FileInputStream(path).use { stream ->
        if (which != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            manager.setStream(stream, null, true, which)
        } else {
            manager.setStream(stream)
        }
    }
}
