package wallpaper.download

import android.content.Context
import android.net.Uri
import android.util.Log
import com.bralerix.request.RequestManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * Downloads a wallpaper file into the cache folder and returns it; a file downloaded before is
 * reused and a local file url is returned as it is. Null when the download fails. Main-safe.
 */
suspend fun downloadFile(url: String, context: Context): File? = withContext(Dispatchers.IO) {
    if (url.startsWith("file:")) {
        return@withContext Uri.parse(url).path?.let { File(it) }?.takeIf { it.exists() }
    }
    val dir = File(context.cacheDir, "wallpaper_res").apply { mkdirs() }
    val name = Uri.parse(url).lastPathSegment.orEmpty().substringAfterLast('.', "")
    val file = File(dir, Integer.toHexString(url.hashCode()) + if (name.isEmpty()) "" else ".$name")
    if (file.length() > 0) return@withContext file
    // Each call writes its own temporary file, so two downloads of the same url at once don't
    // write into one file and the second rename still finds its file.
    val tmp = File(dir, file.name + "." + UUID.randomUUID() + ".tmp")
    try {
        RequestManager.getInstance().client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) return@withContext null
            tmp.outputStream().use { out -> body.byteStream().copyTo(out) }
        }
        if (tmp.renameTo(file)) file else null
    } catch (e: IOException) {
        Log.w("FileDownloader", "download of $url failed", e)
        tmp.delete()
        null
    } catch (e: IllegalArgumentException) {
        Log.w("FileDownloader", "bad url $url", e)
        null
    }
}

/** Downloads the file at this url and returns its local path, or null. */
suspend fun String.download(context: Context): String? = downloadFile(this, context)?.absolutePath
