/*
 * Checks WallpaperManagerViewModel against the local wallpaper store. On an empty store a model
 * reports empty and leaves the list null. After three saves, a fresh model lists two entries
 * newest first, with the repeated key listed once under its newer thumb.
 */
package wallpaper.manager

import android.os.Looper
import com.bralerix.data.model.wallpaper.Wallpaper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wallpaper.WallpapersLocalDataSource

/** My downloads › Wallpaper: the page lists the wallpapers saved on apply, newest first. */
@RunWith(RobolectricTestRunner::class)
class WallpaperManagerViewModelTest {
    /**
     * Idles the main looper every 10 ms for up to 10 s until isEmpty is set, which marks the fetch
     * as finished.
     */
    private fun awaitEmptyFlag(vm: WallpaperManagerViewModel) {
        val end = System.currentTimeMillis() + 10_000
        while (vm.isEmpty.value == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun savedWallpapersAreListedNewestFirst() {
        val empty = WallpaperManagerViewModel()
        empty.fetchWallpapers()
        awaitEmptyFlag(empty)
        assertEquals(true, empty.isEmpty.value)
        assertNull(empty.wallpapers.value)

        runBlocking {
            WallpapersLocalDataSource.saveWallpaper(Wallpaper(key = "a", thumbUrl = "a.png"))
            WallpapersLocalDataSource.saveWallpaper(Wallpaper(key = "b", thumbUrl = "b.png"))
            // Saving the same key again moves it to the front instead of listing it twice.
            WallpapersLocalDataSource.saveWallpaper(Wallpaper(key = "a", thumbUrl = "a2.png"))
        }
        // A new model starts with isEmpty unset, so awaitEmptyFlag waits for this fetch and does
        // not return at once on the first model's flag.
        val vm = WallpaperManagerViewModel()
        vm.fetchWallpapers()
        awaitEmptyFlag(vm)
        assertEquals(false, vm.isEmpty.value)
        assertEquals(listOf("a2.png", "b.png"), vm.wallpapers.value!!.map { it.wallpaper.thumbUrl })
    }
}
