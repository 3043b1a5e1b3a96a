/*
 * Removes every stored wallpaper whose key matches the given one and writes the rest back on the
 * IO dispatcher; an empty store returns without writing.
 */
package wallpaper

import com.bralerix.data.model.wallpaper.Wallpaper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteWallpaperCoroutine(wallpaper: Wallpaper) {
    val wallpapers = WallpapersLocalDataSource.getWallpapers()
    if (wallpapers.isEmpty()) return
    val newList = wallpapers.toMutableList()
    newList.removeAll { it.key == wallpaper.key }
    withContext(Dispatchers.IO) {
        WallpapersLocalDataSource.writeWallpapers(newList)
    }
}
