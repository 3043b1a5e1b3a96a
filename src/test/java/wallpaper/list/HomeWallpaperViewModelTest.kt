/*
 * Starts the content server, asks a HomeWallpaperViewModel for the wallpaper home categories and
 * checks that it ends COMPLETE with two tabs given as key-to-title pairs.
 */
package wallpaper.list

import android.os.Looper
import app.data.remote.ContentServerHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import viewholder.LoadState

/** Wallpaper home tab data: category tabs from the content server's wallpaper_main page. */
@RunWith(RobolectricTestRunner::class)
class HomeWallpaperViewModelTest {
    @Test
    fun homeTabsComeFromTheWallpaperMainPage() {
        // The first access initializes the ContentServerHolder object and reads its server before
        // anything is fetched.
        ContentServerHolder.server
        val vm = HomeWallpaperViewModel()
        vm.fetchWallpaperHomeCategories()
        val end = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to 10 s and idles the Robolectric main looper each time so
        // posted results reach the LiveData; a fetch still loading at the deadline fails the next
        // assertion.
        while (vm.stateData.value == LoadState.LOADING && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(LoadState.COMPLETE, vm.stateData.value)
        assertEquals(listOf("wp_hot" to "Hot", "wp_new" to "New"), vm.tabsData.value)
    }
}
