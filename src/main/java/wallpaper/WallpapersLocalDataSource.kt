package wallpaper

import app.context.AppContextHolder
import com.bralerix.data.model.wallpaper.Wallpaper
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

/**
 * The wallpapers the user applied or unlocked, newest first, as a JSON list in the app's files.
 */
object WallpapersLocalDataSource {
    private val gson = Gson()
    private val listType = object : TypeToken<List<Wallpaper>>() {}.type
    private val lock = Any()

    private val file: File
        get() = File(AppContextHolder.getInstance().context.filesDir, "wallpapers.json")

    private fun read(): List<Wallpaper> = try {
        if (file.exists()) gson.fromJson<List<Wallpaper>>(file.readText(), listType) ?: emptyList() else emptyList()
    } catch (e: IOException) {
        emptyList()
    } catch (e: JsonParseException) {
        emptyList()
    }

    suspend fun getWallpapers(): List<Wallpaper> = withContext(Dispatchers.IO) { synchronized(lock) { read() } }

    /** Replaces the stored list; blocking, callers run it on an IO thread. */
    fun writeWallpapers(wallpapers: List<Wallpaper>) {
        synchronized(lock) {
            file.writeText(gson.toJson(wallpapers, listType))
        }
    }

    /** Stores the wallpaper in front, in place of a stored one with the same key. */
    suspend fun saveWallpaper(wallpaper: Wallpaper) = withContext(Dispatchers.IO) {
        synchronized(lock) {
            writeWallpapers(listOf(wallpaper) + read().filter { it.key != wallpaper.key })
        }
    }
}
