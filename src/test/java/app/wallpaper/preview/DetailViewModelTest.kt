/*
 * Tests DetailViewModel against the content server for a gravity wallpaper, a locked static
 * wallpaper and an unknown key. load starts loadWallpaper, then pumps the main looper until
 * content appears, the error flag is set or ten seconds pass. Each test therefore reads LiveData
 * that has settled.
 */
package app.wallpaper.preview

import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.remote.ContentServerHolder
import com.bralerix.data.model.wallpaper.Wallpaper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** One page of the wallpaper detail pager: the wallpaper fetched by key and its preview content. */
@RunWith(RobolectricTestRunner::class)
class DetailViewModelTest {
    private fun load(key: String): DetailViewModel {
        ContentServerHolder.server
        val vm = DetailViewModel(ApplicationProvider.getApplicationContext())
        runBlocking { vm.loadWallpaper(Wallpaper(key = key)) }
        val end = System.currentTimeMillis() + 10_000
        // The loop ends on either outcome, so the unknown-key test stops when the error flag is
        // set instead of waiting out the timeout.
        while (vm.contentData.value == null && vm.errorLiveData.value != true && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return vm
    }

    @Test
    fun gravityWallpaperPreviewsFromDownloadedFiles() {
        val vm = load("wp_3")
        assertEquals("Green hills", vm.wallpaperLiveData.value!!.title)
        // The test expects setup state 1 for wp_3, while the locked wp_2 below is expected at 2.
        assertEquals(1, vm.setupStateLiveData.value)
        val content = vm.contentData.value!!
        // No still image, so the preview layout shows the gravity view.
        assertNull(content.imageUri)
        val elements = content.boxElements!!
        assertEquals(2, elements.elements.size)
        // Element URLs are file URIs, so the path comes from the parsed URI, while bgUrl is
        // checked as a plain path.
        assertTrue(File(Uri.parse(elements.elements[0].url).path!!).isFile)
        assertTrue(File(elements.bgUrl).isFile)
        assertEquals(false, vm.loadingLiveData.value)
    }

    @Test
    fun lockedStaticWallpaperOffersUnlockAndShowsItsImage() {
        val vm = load("wp_2")
        assertEquals(2, vm.setupStateLiveData.value)
        // The static wallpaper's image is served from the content server's files path, named after
        // its key.
        assertTrue(vm.contentData.value!!.imageUri.toString().endsWith("/files/wp_2.png"))
    }

    @Test
    fun unknownWallpaperShowsTheErrorPage() {
        val vm = load("no_such_wallpaper")
        // An unknown key ends with the error flag set, loading switched off and no content.
        assertEquals(true, vm.errorLiveData.value)
        assertEquals(false, vm.loadingLiveData.value)
        assertNull(vm.contentData.value)
    }
}
