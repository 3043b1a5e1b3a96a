/*
 * Holds the callbacks and coroutine objects for loading box elements. The loader extension calls
 * loadElementBitmap for each url and reports the finished set through onLoaded.
 */
package obletra

import android.content.Context
import android.graphics.Bitmap
import com.tallatro.jbox2d.model.BitmapElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import launcher.ActivityLauncher
import java.util.ArrayList
import java.util.Collections

class BoxElementsLoader(
    val context: Context,
    val onLoaded: (box: Bitmap, elements: List<BitmapElement>) -> Unit,
    val onEmpty: (() -> Unit)? = null
) {
    private val scope = ActivityLauncher.createScope()
    @JvmField
    val job = ActivityLauncher.createJob()
    @JvmField
    val exceptionHandler = LoaderExceptionHandler(this)
    @JvmField
    val futures: MutableList<Any?> = Collections.synchronizedList(ArrayList<Any?>())

    /**
     * Decoding runs on Dispatchers.IO; the caller resumes on its own dispatcher once the bitmap is
     * returned.
     */
    suspend fun loadElementBitmap(path: String): Bitmap = withContext(Dispatchers.IO) {
        DecodeImageSuspendLambda(this@BoxElementsLoader, path, null).invokeSuspend(Unit) as Bitmap
    }
}
