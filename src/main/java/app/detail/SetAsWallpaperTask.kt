/*
 * Resolves the wallpaper's full image URL through the repository and passes it, with the optional
 * target, to the fragment for loading.
 */
package app.detail

import app.wallpaper3.WallpaperRepository
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.detail.WallpaperDetailFragment

class SetAsWallpaperTask(
    private val wallpaper: Wallpaper,
    private val fragment: WallpaperDetailFragment,
    private val target: Int?
) {
    suspend fun run() {
        val url = WallpaperRepository.getWallpaperResource(wallpaper)?.content?.imageUrl
            ?: ""
        fragment.loadImage(url, target)
    }
}
