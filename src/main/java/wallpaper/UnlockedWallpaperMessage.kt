package wallpaper

import com.bralerix.data.model.wallpaper.Wallpaper

/** Log text of one unlock, formatted only when invoked, e.g. "unlocked wp_1". */
class UnlockedWallpaperMessage(private val wallpaper: Wallpaper) : () -> String {
    override fun invoke(): String = "unlocked ${wallpaper.key}"
}
