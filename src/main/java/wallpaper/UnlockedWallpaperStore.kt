package wallpaper

import com.bralerix.data.model.wallpaper.Wallpaper

/** The stored wallpapers that were unlocked by an ad. */
object UnlockedWallpaperStore {
    suspend fun getUnlockedWallpapers(): List<Wallpaper> =
        WallpapersLocalDataSource.getWallpapers().filter { it.state.unlockedType != 0 }
}
