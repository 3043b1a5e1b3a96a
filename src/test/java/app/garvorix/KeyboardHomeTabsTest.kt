/*
 * Checks that the keyboard home tabs come from the test content server and that each tab becomes a
 * ViewPager2 page. First the tabs are fetched synchronously into PageStateViewModel through
 * FetchItemsBlock. The resulting key-title pairs are then handed to a CategoryPagerAdapter, whose
 * factory lambda records each key it is asked to build.
 */
package app.garvorix

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.data.remote.ContentServerHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.pager.CategoryPagerAdapter
import viewholder.LoadState

@RunWith(RobolectricTestRunner::class)
class KeyboardHomeTabsTest {
    @Test
    fun homeTabsComeFromTheServerAndEachBecomesAPage() {
        // Read only for its side effect; the value is discarded, so the holder's server exists
        // before the fetch.
        ContentServerHolder.server
        val vm = PageStateViewModel()
        // runBlocking runs the block on the test thread, so state and items are final when it
        // returns.
        runBlocking { FetchItemsBlock(vm, null).invoke(this) }
        assertEquals(LoadState.COMPLETE, vm.state.value)
        val tabs = vm.itemsData.value!!
        assertEquals(listOf("kb_popular" to "Popular", "kb_new" to "New"), tabs)

        // The home fragment's pager gets one page per tab, built by the tab factory.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val made = mutableListOf<String>()
        // The factory records the key of each page it builds and returns an empty fragment, so the
        // test sees which tabs were turned into pages.
        val adapter = CategoryPagerAdapter(host) { key: String, _: String -> made += key; Fragment() }
        val pager = ViewPager2(activity).apply { this.adapter = adapter }
        activity.findViewById<FrameLayout>(android.R.id.content)!!.addView(pager, 400, 400)
        shadowOf(Looper.getMainLooper()).idle()
        adapter.setCategories(tabs)
        // Measuring and laying out the pager after setCategories makes it create its first visible
        // page, so the factory is called for kb_popular first.
        pager.measure(400, 400)
        pager.layout(0, 0, 400, 400)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, adapter.itemCount)
        assertEquals("kb_popular", made.first())
    }
}
