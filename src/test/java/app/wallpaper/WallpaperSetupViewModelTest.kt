/*
 * Checks that applying a gravity wallpaper through WallpaperSetupViewModel downloads its elements
 * to local files, stores them in WallpaperSettings and posts a gravity result for the chooser
 * rather than an int result. setUp fetches the wallpaper, calls apply2, then pumps the main looper
 * until the chosen LiveData holds a value or ten seconds pass.
 */
package app.wallpaper

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.data.remote.ContentServerHolder
import app.wallpaper3.WallpaperRepository
import com.bralerix.data.model.wallpaper.Wallpaper
import com.tallatro.gwp.WallpaperSettings
import common2.Event
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Set as wallpaper, live: the files are downloaded and handed to the wallpaper service, then the
 * system chooser is asked for (WallpaperManager itself can't load under Robolectric on SDK 35).
 */
@RunWith(RobolectricTestRunner::class)
class WallpaperSetupViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun clear() {
        WallpaperSettings.savedElements = null
    }

    private fun setUp(key: String, target: Int?, result: (WallpaperSetupViewModel) -> LiveData<out Event<*>>): WallpaperSetupViewModel {
        ContentServerHolder.server
        val vm = WallpaperSetupViewModel(app)
        // getWallpaperResource suspends, so runBlocking waits for it on the test thread.
        vm.wallpaper = runBlocking { WallpaperRepository.getWallpaperResource(Wallpaper(key = key)) }
        vm.apply2(target)
        val end = System.currentTimeMillis() + 10_000
        // Sleeping gives background work time to run, and idling the paused main looper delivers
        // values posted to LiveData; the loop stops as soon as the value appears.
        while (result(vm).value == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return vm
    }

    @Test
    fun gravityWallpaperIsHandedToTheServiceThroughTheChooser() {
        val vm = setUp("wp_3", null) { it.gravityResultLiveData }
        assertNotNull("chooser asked for", vm.gravityResultLiveData.value)
        // Only the gravity result is posted; the int result stays null.
        assertNull(vm.intResultLiveData.value)
        val saved = WallpaperSettings.savedElements!!
        // wp_3 yields two elements, and each URL starting with file: shows the downloaded copies
        // were stored rather than remote addresses.
        assertEquals(2, saved.elements.size)
        assertTrue(saved.elements.all { it.url.startsWith("file:") })
    }
}
