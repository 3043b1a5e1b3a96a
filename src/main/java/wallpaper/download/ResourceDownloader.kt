/*
 * Downloads the images of a box scene or a parallax scene concurrently and returns copies whose
 * urls point at the local files. Each url gets its own async task inside coroutineScope, so
 * downloads run together and an exception from any task cancels the others.
 */
package wallpaper.download

import android.content.Context
import android.net.Uri
import com.kk.parallax3d.model.Parallax
import com.tallatro.jbox2d.BoxElements
import com.tallatro.jbox2d.Element
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.io.File
import com.kk.parallax3d.model.Element as ParallaxElement

suspend fun Context.download(elements: BoxElements): BoxElements = coroutineScope {
    val originElements = elements.elements
    val bgFileDeferred = async { downloadFile(elements.bgUrl, this@download) }
    val fileDownloadTasks = mutableListOf<Deferred<File?>>()

    originElements.forEach { element ->
        fileDownloadTasks.add(async {
            downloadFile(element.url, this@download)
        })
    }

    // A missing background file gives an empty bgUrl, not null.
    val bgUrl = bgFileDeferred.await()?.toString().orEmpty()

    // Tasks were added in element order, so the index matches each element to its download; null
    // results are dropped, so three elements with one failed download yield two.
    val newElements = originElements.mapIndexedNotNull { index, element ->
        fileDownloadTasks[index].await()?.let { file ->
            Element(
                Uri.fromFile(file).toString(),
                element.density,
                element.shape
            )
        }
    }
    BoxElements(elements.bgColor, bgUrl, newElements)
}

suspend fun Context.download(parallax: Parallax): Parallax = coroutineScope {
    val originElements = parallax.elements

    val fileDownloadTasks = mutableListOf<Deferred<File?>>()
    originElements.forEach { element ->
        fileDownloadTasks.add(async {
            downloadFile(element.url, this@download)
        })
    }

    val newElements = originElements.mapIndexedNotNull { index, element ->
        fileDownloadTasks[index].await()?.let {
            // The plain file path is used here, unlike the file Uri string in the box version.
            ParallaxElement(it.toString(), element.tx, element.ty)
        }
    }

    Parallax(parallax.bgColor, newElements)
}
