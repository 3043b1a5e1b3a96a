package tn

import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.Context
import com.bralerix.data.model.Item
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.set

/** Wallpaper helpers: the current live wallpaper, and merging saved state into listed items. */
object WallpaperStates {
    /** The live wallpaper now set on the device, or null for a still image. */
    @JvmStatic
    fun currentLiveWallpaper(context: Context): WallpaperInfo? = WallpaperManager.getInstance(context).wallpaperInfo

    /**
     * Copies the saved state of each synced wallpaper onto the listed one with the same key and
     * returns the positions of the listed items that changed.
     */
    @JvmStatic
    fun syncStates(items: List<Item>, synced: List<Wallpaper>): List<Int> {
        val positions = ArrayList<Int>()
        items.forEachIndexed { index, item ->
            val wallpaper = (item as? WallpaperItem)?.wallpaper ?: return@forEachIndexed
            val saved = synced.firstOrNull { it.key == wallpaper.key } ?: return@forEachIndexed
            if (saved.state != wallpaper.state) {
                wallpaper.state.set(saved.state)
                positions.add(index)
            }
        }
        return positions
    }
}
