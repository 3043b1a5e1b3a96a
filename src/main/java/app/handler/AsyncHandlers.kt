/*
 * Creates Handlers whose messages are marked asynchronous, so synchronization barriers on the
 * looper do not hold them back. It picks the creation route by API level, using reflection.
 * Loading the object builds one such handler on the main looper and wraps it in an
 * AsyncHandlerContext.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import java.lang.reflect.Constructor

object AsyncHandlers {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // runCatching swallows any reflection error, so initializing the object never throws, and
        // the built context is not kept.
        runCatching {
            AsyncHandlerContext(createAsyncHandler(Looper.getMainLooper()), null, false)
        }.getOrNull()
    }

    // Builds an async Handler: Handler.createAsync on API 28+, otherwise the
    // (Looper, Callback, boolean) constructor, falling back to a plain Handler.
    @VisibleForTesting
    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val createAsyncHandlerMethod =
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return createAsyncHandlerMethod.invoke(null, looper) as Handler
        }
        return try {
            val constructor: Constructor<Handler> = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
            // Passes a null callback and true for the async flag; only a missing constructor falls
            // back to a synchronous Handler.
            constructor.newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
            Handler(looper)
        }
    }
}
