/*
 * Starts one async fetch per element in the given scope, then awaits them in list order and hands
 * onLoaded BitmapElements that pair each bitmap with its element's offsets.
 */
package app.imageloader

import android.graphics.Bitmap
import androidx.collection.ArrayMap
import com.kk.parallax3d.model.BitmapElement
import com.kk.parallax3d.model.Element
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class LoadImagesCoroutine(
    private val elements: List<Element>,
    private val callback: ImageLoader
) {
    class FetchUrlCoroutine(private val callback: ImageLoader, private val element: Element) {
        suspend fun run(): Bitmap? = callback.loadBitmap(element.url)
    }

    suspend fun run(scope: CoroutineScope) {
        // Keyed by url, so elements sharing a url overwrite the earlier Deferred and both await
        // the last one, while the overwritten job still runs.
        val futures = ArrayMap<String, Deferred<Bitmap?>>()
        elements.forEach { element ->
            futures[element.url] = scope.async {
                FetchUrlCoroutine(callback, element).run()
            }
        }

        // A missing or failed bitmap cancels the whole load
        val bitmapElements = elements.map { element ->
            BitmapElement(
                bitmap = futures[element.url]?.await() ?: throw CancellationException(),
                tx = element.tx,
                ty = element.ty
            )
        }
        // Reached only after every await has produced a bitmap.
        callback.onLoaded(bitmapElements)
    }
}
