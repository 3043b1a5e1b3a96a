/*
 * Sets the wallpaper to the app's bundled drawable through WallpaperManager. When target is given
 * and the device runs API 24 or later, target is passed as the which-flags; otherwise the plain
 * call is used.
 */
package app.wallpaper

import agent.util.AgentHelper
import android.app.WallpaperManager
import android.content.res.Resources
import android.os.Build

/** Sets the app's own (internal) wallpaper drawable; target as in setImageWallpaper. */
class SetResourceWallpaperCoroutine(
    private val resources: Resources,
    private val viewModel: WallpaperSetupViewModel,
    private val target: Int?
) {
    suspend operator fun invoke() {
        val manager = WallpaperManager.getInstance(viewModel.app)
        val resId = AgentHelper.getWallpaperResId(resources)
        if (target != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            manager.setResource(resId, target)
        } else {
            manager.setResource(resId)
        }
    }
}
