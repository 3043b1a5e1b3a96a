package launcher

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import java.io.File

/** Small launch helpers: activity-result launches, the app's storage folder, coroutine starts. */
object ActivityLauncher {

    @JvmStatic
    fun launch(launcher: ActivityResultLauncher<Intent>, intent: Intent) {
        launcher.launch(intent)
    }

    /** The app's private files folder. */
    @JvmStatic
    fun getStorageDir(context: Context): File = context.filesDir

    /** A new parent-less job (kotlinx.coroutines `Job()`). */
    @JvmStatic
    fun newJob(): CompletableJob = Job()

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
