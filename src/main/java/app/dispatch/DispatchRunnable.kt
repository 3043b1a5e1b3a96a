package app.dispatch

import android.content.res.Resources
import android.graphics.Color
import android.view.View
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.impl.DeferrableSurface
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bralerix.ui.detail.WallpaperDetailFragment
import media.TrackFormat

/**
 * Runs one action chosen by what. first and second are cast to the types for that case, and a
 * mismatched pair throws ClassCastException.
 */
class DispatchRunnable(
    private val first: Any?,
    private val second: Any?,
    private val what: Int,
) : Runnable {

    override fun run() {
        when (what) {
            0 -> {
                Camera2CameraControl.c(
                    first as Camera2CameraControl,
                    second as CallbackToFutureAdapter.Completer<Void>,
                )
            }
            1 -> {
                DeferrableSurface.a(first as DeferrableSurface, second as String)
            }
            2 -> {
                com.applovin.exoplayer2.b.g_2.a_2.j(
                    first as com.applovin.exoplayer2.b.g_2.a_2,
                    second as Exception,
                )
            }
            3 -> {
                com.applovin.exoplayer2.d.g_2.a_2.e(
                    first as com.applovin.exoplayer2.d.g_2.a_2,
                    second as com.applovin.exoplayer2.d.g_2,
                )
            }
            4 -> {
                val reference = first as com.google.android.exoplayer2.drm.b_2.e_2
                val format = second as TrackFormat
                val manager = reference.`this$0`
                // Acts only when manager.p is nonzero and reference.e is false. Otherwise format
                // is dropped.
                if (manager.p != 0 && !reference.e) {
                    // Throws NullPointerException if t is null when this branch runs.
                    val looper = manager.t!!
                    reference.d = manager.e(looper, reference.c, format, false)
                    reference.`this$0`.n.add(reference)
                }
            }
            else -> {
                // Reached for every what outside 0..4.
                val fragment = first as WallpaperDetailFragment
                val view = second as View

                // Does nothing once the fragment is detached. Any exception, such as a parent that
                // is not a View or carries no BottomSheetBehavior, is ignored.
                if (fragment.isAdded) {
                    try {
                        val sheet = view.parent as View
                        sheet.setBackgroundColor(Color.TRANSPARENT)

                        val behavior = BottomSheetBehavior.from(sheet)
                        // Passes the full display height in pixels.
                        behavior.setPeekHeight(Resources.getSystem().displayMetrics.heightPixels)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
