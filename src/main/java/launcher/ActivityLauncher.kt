package launcher

import android.app.Activity
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import java.io.File

/**
 * Small helpers: activity-result launches, showing and hiding views, the app's storage folder,
 * jobs, scopes and coroutine starts.
 */
object ActivityLauncher {

    @JvmStatic
    fun launch(launcher: ActivityResultLauncher<Intent>, intent: Intent) {
        launcher.launch(intent)
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Shows the device wallpaper behind a home header; the view stays empty when it can't be read. */
    @JvmStatic
    fun loadBackground(activity: Activity, imageView: ImageView) {
        val wallpaper = try {
            WallpaperManager.getInstance(activity).peekDrawable()
        } catch (e: SecurityException) {
            null
        }
        wallpaper?.let { imageView.setImageDrawable(it) }
    }

    /** The app's private files folder. */
    @JvmStatic
    fun getStorageDir(context: Context): File = context.filesDir

    /** A new parent-less job (kotlinx.coroutines `Job()`). */
    @JvmStatic
    fun newJob(): CompletableJob = Job()

    @JvmStatic
    fun createJob(): CompletableJob = Job()

    /** A scope on the main thread with its own supervisor job (kotlinx.coroutines `MainScope()`). */
    @JvmStatic
    fun createScope(): CoroutineScope = MainScope()

    /** Runs [block] on [receiver] in the caller's frame, completing [completion] when it suspends. */
    @JvmStatic
    fun <R, T> startInScope(
        receiver: R,
        completion: Continuation<T>,
        block: Function2<R, Continuation<T>, Any?>
    ): Any? {
        @Suppress("UNCHECKED_CAST")
        val suspendBlock = block as suspend R.() -> T
        return suspendBlock.startCoroutineUninterceptedOrReturn(receiver, completion)
    }
}
