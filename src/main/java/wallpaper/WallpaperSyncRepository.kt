package wallpaper

import com.bralerix.data.model.wallpaper.Wallpaper

/** The wallpapers kept on this device ("My downloads"). */
object WallpaperSyncRepository {
    suspend fun fetchWallpaperList(): List<Wallpaper> = WallpapersLocalDataSource.getWallpapers()
}
