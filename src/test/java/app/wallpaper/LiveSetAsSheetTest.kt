/*
 * Drives the wallpaper detail screen through to setting a parallax wallpaper. The wallpaper is
 * fetched from the content server, the detail activity is opened on it, the setup icon is tapped,
 * and the set-as sheet is checked to offer a single row. The live-wallpaper chooser is then
 * answered with OK, and the test checks that parallax preferences are written while gravity
 * preferences stay empty, although stale gravity elements were planted in WallpaperSettings first.
 * The After hook resets both static fields the test sets, so the next test starts from null.
 */
package app.wallpaper

import testsupport.Waits.waitFor
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.binding.SetAsWallpaperBinding
import app.binding.WallpaperPreviewBinding
import app.data.remote.ContentServerHolder
import app.wallpaper.preview.WallpaperPreviewFragment
import app.wallpaper3.WallpaperRepository
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity
import com.tallatro.gwp.WallpaperSettings
import com.tallatro.jbox2d.BoxElements
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sensor.OrientationTracker

/** A live (parallax) wallpaper's set-as sheet offers one "Set"; the chooser's OK writes no gravity settings. */
@RunWith(RobolectricTestRunner::class)
class LiveSetAsSheetTest {
    @After
    fun clear() {
        // Both fields are static and shared across tests; without this reset a planted gravity
        // wallpaper or a forced gyroscope flag would carry into later tests.
        WallpaperSettings.savedElements = null
        OrientationTracker.hasGyroscope = null
    }

    @Test
    fun oneChoiceAndOnlyTheParallaxIsSaved() {
        // The server is read only for its side effect, so the content server exists before the
        // repository fetches wp_4.
        ContentServerHolder.server
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The gyroscope flag is forced on rather than taken from the Robolectric device.
        OrientationTracker.hasGyroscope = true
        // A gravity wallpaper previewed earlier left its elements behind.
        WallpaperSettings.savedElements = BoxElements("#000000", "file:///bg.png", emptyList())
        // The !! fails the test at once if the server has no wallpaper for the key.
        val parallax = runBlocking { WallpaperRepository.getWallpaperResource(Wallpaper(key = "wp_4")) }!!
        val intent = WallpaperDetailNewActivity.INTENT_FACTORY.createIntent(context, arrayListOf(parallax), parallax, "wallpaper_page_Hot")
        val detail = Robolectric.buildActivity(WallpaperDetailNewActivity::class.java, intent).setup().get()
        var page: Fragment? = null
        // The preview page and its view model are filled asynchronously, so the test polls until
        // the page exists and holds a wallpaper before tapping setup.
        waitFor {
            page = detail.supportFragmentManager.fragments.firstOrNull { it is WallpaperPreviewFragment }
            (page as? WallpaperPreviewFragment)?.getDetailViewModel()?.wallpaper != null
        }
        ((page as WallpaperPreviewFragment).binding as WallpaperPreviewBinding).setupIcon.performClick()
        waitFor { detail.supportFragmentManager.findFragmentByTag("set_as") != null }
        val sheet = detail.supportFragmentManager.findFragmentByTag("set_as") as WallpaperSetDialog
        val views = sheet.binding as SetAsWallpaperBinding
        // For this wallpaper only the plain Set row shows; the lockscreen and both rows are gone.
        assertEquals(View.VISIBLE, views.setAsWallpaperText.visibility)
        assertEquals(View.GONE, views.setAsLockscreenText.visibility)
        assertEquals(View.GONE, views.setAsBothText.visibility)

        views.setAsWallpaperText.performClick()
        var chooser: android.content.Intent? = null
        // Tapping Set starts an activity for result, and the test polls until that start is
        // recorded.
        waitFor {
            chooser = shadowOf(detail).peekNextStartedActivityForResult()?.intent
            chooser != null
        }
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", chooser!!.action)
        // Answering the chooser with RESULT_OK is what leads to the parallax settings being saved.
        shadowOf(detail).receiveResult(chooser, Activity.RESULT_OK, null)
        // The save happens off the test thread, so the preference is polled for before the
        // assertions.
        waitFor { context.getSharedPreferences("parallax_wallpaper_setting", 0).getString("parallax_image", null) != null }
        assertNotNull(context.getSharedPreferences("parallax_wallpaper_setting", 0).getString("parallax_image", null))
        // The gravity preference stays unset even though savedElements held gravity elements
        // before the preview.
        assertNull(context.getSharedPreferences("gravity_wallpaper_settings", 0).getString("gravity_wallpaper", null))
    }
}
