/*
 * Persists the given wallpaper through WallpapersLocalDataSource.saveWallpaper.
 */
package wallpaper

import com.bralerix.data.model.wallpaper.Wallpaper

suspend fun saveWallpaperCoroutine(wallpaper: Wallpaper) {
    WallpapersLocalDataSource.saveWallpaper(wallpaper)
}
