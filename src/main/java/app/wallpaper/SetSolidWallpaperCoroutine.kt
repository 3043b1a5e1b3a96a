/*
 * Downloads the image at source and, when the download yields a path, sets it as the wallpaper for
 * the given target.
 */
package app.wallpaper

import wallpaper.download.download
import resource.setImageWallpaper

class SetSolidWallpaperCoroutine(
    private val source: String,
    private val viewModel: WallpaperSetupViewModel,
    private val target: Int?
) {
    suspend operator fun invoke() {
        val imagePath = source.download(viewModel.app)
        imagePath?.let { setImageWallpaper(viewModel.app, it, target) }
    }
}
