/*
 * Loads the box bitmap and every element bitmap concurrently, then scales each element bitmap when
 * scale is not 1 and passes the box and the wrapped elements to onLoaded. Tasks are kept in a map
 * keyed by url, so elements with the same url await one shared task. A missing task or a null
 * bitmap throws CancellationException, which ends the scope before onLoaded is called.
 */
package obletra

import android.graphics.Bitmap
import androidx.collection.ArrayMap
import com.tallatro.jbox2d.Element
import com.tallatro.jbox2d.model.BitmapElement
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.CancellationException

suspend fun BoxElementsLoader.loadElements(boxUrl: String, elements: List<Element>, scale: Float) {
    coroutineScope<Unit> {
        val taskList = ArrayMap<String, Deferred<Bitmap?>>()
        taskList[boxUrl] = async { loadElementBitmap(boxUrl) }
        elements.forEach {
            val url = it.url
            // A repeated url replaces the earlier entry; the earlier task still runs as a child of
            // this scope.
            taskList[url] = async { loadElementBitmap(url) }
        }
        val resultList = ArrayList<BitmapElement>()
        // The box is awaited first, so a failed box load stops the work before any element is
        // processed.
        val newBox = (taskList[boxUrl] ?: throw CancellationException()).await() ?: throw CancellationException()
        elements.forEach { element ->
            var bitmap = (taskList[element.url] ?: throw CancellationException()).await() ?: throw CancellationException()
            if (scale != 1f) {
                // Sizes truncate toward zero, so a 201x101 bitmap at scale 0.5 becomes 100x50.
                val newBitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
                // createScaledBitmap can return the same instance, so only a replaced original that
                // neither the box nor another element uses is recycled.
                if (newBitmap != bitmap && element.url != boxUrl && elements.count { it.url == element.url } == 1) bitmap.recycle()
                bitmap = newBitmap
            }
            val density = element.density
            // Shape code 1 is passed as round; every other value gives a non-round element.
            val isRound = element.shape == 1
            resultList.add(BitmapElement(bitmap, density, isRound))
        }
        onLoaded(newBox, resultList)
    }
}
