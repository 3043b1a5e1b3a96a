/*
 * Wraps a list of wallpapers and renders their keys as one unlock log line.
 */
package app.wallpaper3

import com.bralerix.data.model.wallpaper.Wallpaper

internal class UnlockedWallpapersMessage(private val wallpapers: List<Wallpaper>) :
    () -> String
{
    override fun invoke(): String {
        return "unlocked ${wallpapers.map { it.key }}"
    }
}
