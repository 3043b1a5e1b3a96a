package app.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import java.io.IOException
import java.net.URL

/**
 * Decodes the image at url (a local path or file uri, or an http(s) address) into a drawable;
 * width and height, when given, set its size, otherwise scale multiplies it by the loader's view
 * scale. Throws when the image can't be read.
 */
fun loadBitmapTask(context: Context, url: String, width: Int, height: Int, loader: BitmapLoader, scale: Boolean): Drawable {
    val bitmap = if (url.startsWith("http")) {
        URL(url).openStream().use { BitmapFactory.decodeStream(it) }
    } else {
        BitmapFactory.decodeFile(Uri.parse(url).path ?: url)
    } ?: throw IOException("can't decode $url")
    val sized = when {
        width != Int.MIN_VALUE && height != Int.MIN_VALUE -> Bitmap.createScaledBitmap(bitmap, width, height, true)
        scale && loader.viewScale != 1F -> Bitmap.createScaledBitmap(
            bitmap, (bitmap.width * loader.viewScale).toInt().coerceAtLeast(1),
            (bitmap.height * loader.viewScale).toInt().coerceAtLeast(1), true
        )
        else -> bitmap
    }
    return BitmapDrawable(context.resources, sized)
}
