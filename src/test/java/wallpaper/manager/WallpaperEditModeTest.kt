/*
 * Saves two wallpapers locally, opens the main activity's tab at index 3 and its second downloads
 * page, then walks one edit cycle through the grid's delete badges. badges() measures the grid,
 * lays it out in a 1080 by 1920 box so its children exist, and reads each child's ivDelete
 * visibility. Every step waits for the expected badges and then asserts them; the delete step also
 * checks that the local store keeps only key a.
 */
package wallpaper.manager

import testsupport.Waits.waitFor
import android.preference.PreferenceManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.binding.MyFragmentBinding
import app.data.remote.ContentServerHolder
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.main.MainActivity
import com.ikeyboard.theme.simple.chat.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import wallpaper.WallpapersLocalDataSource

/** My downloads › Wallpapers: Edit shows delete badges, a delete removes the wallpaper, Done ends edit. */
@RunWith(RobolectricTestRunner::class)
class WallpaperEditModeTest {
    @Test
    fun editDeleteDone() {
        ContentServerHolder.server
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("isAgree", true).commit()
        runBlocking {
            // b is saved second, and the grid's first child is the one deleted, so the later check
            // that a remains matches a newest-first list.
            WallpapersLocalDataSource.saveWallpaper(Wallpaper(key = "a", thumbUrl = "a.png", type = 3))
            WallpapersLocalDataSource.saveWallpaper(Wallpaper(key = "b", thumbUrl = "b.png", type = 1))
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.selectTab(3, false)
        // Page 1 is read next, so this waits for a binding and more than one page fragment.
        waitFor { main.myFragment.binding != null && main.myFragment.fragments.size > 1 }
        val downloads = main.myFragment
        val tabs = downloads.binding as MyFragmentBinding
        tabs.viewPager.setCurrentItem(1, false)
        waitFor { (downloads.fragments[1] as WallpaperManagerFragment).view != null }
        val page = downloads.fragments[1] as WallpaperManagerFragment
        val grid = page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!
        fun badges(): List<Int> {
            // measure(0, 0) passes UNSPECIFIED specs, and the layout then places the children so
            // that childCount matches the shown items.
            grid.measure(0, 0)
            grid.layout(0, 0, 1080, 1920)
            return (0 until grid.childCount).map { grid.getChildAt(it).findViewById<View>(R.id.ivDelete)!!.visibility }
        }
        waitFor { badges() == listOf(View.GONE, View.GONE) }
        assertEquals(listOf(View.GONE, View.GONE), badges())

        // The same titleText view toggles between Edit and Done.
        tabs.titleText.performClick() // Edit
        waitFor { badges() == listOf(View.VISIBLE, View.VISIBLE) }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), badges())

        grid.getChildAt(0).findViewById<View>(R.id.ivDelete)!!.performClick()
        waitFor { badges() == listOf(View.VISIBLE) }
        assertEquals(listOf(View.VISIBLE), badges())
        var kept = emptyList<String>()
        // The store is polled separately from the badges until it holds exactly one key.
        waitFor {
            kept = runBlocking { WallpapersLocalDataSource.getWallpapers() }.map { it.key }
            kept.size == 1
        }
        assertEquals(listOf("a"), kept)

        tabs.titleText.performClick() // Done
        waitFor { badges() == listOf(View.GONE) }
        assertEquals(listOf(View.GONE), badges())
    }
}
