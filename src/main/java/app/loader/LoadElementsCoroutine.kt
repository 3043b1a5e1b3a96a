/*
 * Starts the background load and one load per element concurrently in the caller's scope. It then
 * waits for all of them and reports the background and wrapped elements through the loader's
 * listener.
 */
package app.loader

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.ArrayMap
import app.loader.BitmapLoader.Companion.loadBitmap
import com.tallatro.jbox2d.BoxElements
import com.tallatro.jbox2d.DrawableElement
import com.tallatro.jbox2d.Element
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

suspend fun CoroutineScope.loadElements(
    elements: BoxElements,
    loader: BitmapLoader,
    context: Context,
) {
    val deferredBg: Deferred<Drawable> = async {
        loader.loadBitmap(context, elements.bgUrl, scale = false)
    }
    // Keyed by element, so equal elements share one entry and only the last deferred stored for
    // them is awaited.
    val deferredElement = ArrayMap<Element, Deferred<Drawable>>()
    elements.elements.forEach { element ->
        deferredElement[element] = async {
            loader.loadBitmap(context, element.url, scale = true)
        }
    }
    // A failed load rethrows at its await, so onLoaded is skipped and the error reaches the
    // caller's scope.
    val bg = deferredBg.await()
    val wrapElements = ArrayList<DrawableElement>()
    deferredElement.forEach { (t, u) ->
        val element = u.await()
        // A shape value of 1 sets the boolean flag; any other value clears it.
        wrapElements.add(DrawableElement(element, t.density, t.shape == 1))
    }
    loader.listener?.onLoaded(bg, wrapElements)
}
