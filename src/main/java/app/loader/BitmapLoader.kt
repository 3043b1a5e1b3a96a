/*
 * Holds the coroutine scope and cancellation state for bitmap loading. The scope runs on Main with
 * a job from ActivityLauncher.createJob, plus a handler that forwards uncaught coroutine errors to
 * the listener. cancelPending tears down both the job and any tracked futures, and loadBitmap
 * moves the actual load onto the IO dispatcher.
 */
package app.loader

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import launcher.ActivityLauncher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.Future
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class BitmapLoader(
    val viewScale: Float,
) : BaseLoader() {

    init {
        val message = "viewScale = $viewScale"
        if (com.facebook.appevents.AppHelpers.debugLog) {
            Log.i("LogUtil", message)
        }
    }

    private val futures: MutableList<Future<*>> = ArrayList()
    private val exceptionHandler = ExceptionHandler()
    private val job = ActivityLauncher.createJob()
    val scope = CoroutineScope(Dispatchers.Main + job + exceptionHandler)
    private val lock = Any()

    fun cancelPending() {
        // A cancelled job stays cancelled, so coroutines started in scope afterwards are cancelled
        // at once.
        if (job.isActive) {
            job.cancel()
        }
        synchronized(lock) {
            try {
                // The index loop with getOrNull tolerates null entries, and cancel(true)
                // interrupts tasks already running; clearing the list afterwards drops every
                // entry, finished or not.
                for (i in futures.indices) {
                    val future = futures.getOrNull(i)
                    if (future != null && !future.isCancelled && !future.isDone) {
                        future.cancel(true)
                    }
                }
                futures.clear()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // When listener is null, the exception is dropped silently.
            listener?.onError(exception)
        }
    }

    companion object {
        /**
         * Width and height default to Int.MIN_VALUE when no size is given; this@loadBitmap hands
         * the receiving loader to loadBitmapTask.
         */
        suspend fun BitmapLoader.loadBitmap(
            context: Context,
            url: String,
            width: Int = Int.MIN_VALUE,
            height: Int = Int.MIN_VALUE,
            scale: Boolean,
        ): Drawable {
            return withContext(Dispatchers.IO) {
                loadBitmapTask(context, url, width, height, this@loadBitmap, scale)
            }
        }
    }
}
