/*
 * Chooses a color from a drawable. It starts from the given color resource and replaces it with
 * the first swatch Palette finds, trying vibrant, light muted, muted, then light vibrant. If the
 * drawable is null, no swatch exists, or converting or analysing the image fails, the resource
 * color is kept.
 */
package tryout.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette

class VibrantColorJob(
    private val context: Context,
    private val colorRes: Int,
    private val drawable: Drawable?
) {
    fun compute(): Int {
        var darkColor = ContextCompat.getColor(context, colorRes)
        runCatching {
            drawable?.toBitmap()
                ?.let {
                    var swatch = runCatching {
                        val palette = Palette.from(it).generate()
                        palette.vibrantSwatch
                            ?: palette.lightMutedSwatch
                            ?: palette.mutedSwatch
                            ?: palette.lightVibrantSwatch
                    }.onFailure { it.printStackTrace() }.getOrNull()
                    swatch ?: return@let darkColor
                    darkColor = swatch.rgb
                }
        }.apply {
            onFailure { it.printStackTrace() }
        }
        return darkColor
    }
}
