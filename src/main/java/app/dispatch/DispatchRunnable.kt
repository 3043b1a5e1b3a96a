/*
 * Runs on a posted thread and, while its fragment is still added, clears the background of the
 * view's parent sheet and sets that sheet's peek height to the display height. The two untyped
 * constructor values are cast before the try block, so wrong types throw ClassCastException
 * instead of being swallowed.
 */
package app.dispatch

import android.content.res.Resources
import android.graphics.Color
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bralerix.ui.detail.WallpaperDetailFragment

class DispatchRunnable(
    private val first: Any?,
    private val second: Any?,
    private val what: Int,
) : Runnable {

    override fun run() {
        // The when has only an else branch, so every value of what runs the same code.
        when (what) {
            else -> {
                // Kind 5: the set-as sheet opens at the full display height. Kinds 0-4 were
                // library internals and stay out.
                val fragment = first as WallpaperDetailFragment
                val view = second as View

                if (fragment.isAdded) {
                    try {
                        // If the parent is not a View, or BottomSheetBehavior.from rejects it
                        // because it has no bottom-sheet behavior, the exception is caught and
                        // nothing else happens.
                        val sheet = view.parent as View
                        sheet.setBackgroundColor(Color.TRANSPARENT)

                        val behavior = BottomSheetBehavior.from(sheet)
                        // Resources.getSystem reports the whole display in pixels, so the peek
                        // height equals the screen height.
                        behavior.setPeekHeight(Resources.getSystem().displayMetrics.heightPixels)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
