/*
 * Fetches each url through Glide as a bitmap sized to the screen, skipping the memory cache, for
 * the ImageLoader base.
 */
package app.imageloader

import android.content.Context
import android.graphics.Bitmap
import java.util.Collections
import com.bumptech.glide.Glide
import com.kk.parallax3d.model.BitmapElement
import display.Screen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Load the bitmaps from urls using [Glide].
 */
class GlideImageLoader(
    private val context: Context,
    onLoaded: (List<BitmapElement>) -> Unit,
    onError: (() -> Unit)?
) : ImageLoader(onLoaded, onError) {
    /**
     * Each submitted Glide future is kept here, and the synchronized list covers loads appending
     * from several IO threads at once.
     */
    @JvmField
    val tasks: MutableList<Any> = Collections.synchronizedList(mutableListOf())

    /**
     * get() blocks this IO thread until Glide finishes, and a failed load comes back as an
     * exception.
     */
    override suspend fun loadBitmap(url: String): Bitmap = withContext(Dispatchers.IO) {
        Glide.with(context)
            .asBitmap()
            .load(url)
            .skipMemoryCache(true)
            .submit(Screen.screenWidth, Screen.getScreenHeight(context))
            .also { future -> tasks.add(future) }
            .get()
    }
}
