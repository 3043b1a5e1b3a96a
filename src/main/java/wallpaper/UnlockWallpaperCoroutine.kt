/*
 * Unlocking stores the wallpaper through the same saveWallpaper call used for saving.
 */
package wallpaper

import com.bralerix.data.model.wallpaper.Wallpaper

suspend fun unlockWallpaperCoroutine(wallpaper: Wallpaper) {
    WallpapersLocalDataSource.saveWallpaper(wallpaper)
}
