/*
 * Loads theme sections into ThemeHomeViewModel from the test content server and checks both a
 * listed section and the error page. The loadSection extension sets the request key, starts load
 * and then waits until loading turns false.
 */
package app.garvorix

import android.os.Looper
import app.data.remote.ContentServerHolder
import com.bralerix.data.model.ThemePageItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemeHomeViewModelTest {
    /**
     * Polls every 20 ms for up to 10 seconds, draining the main looper each time so posted
     * LiveData updates land. The loop also keeps going while loading is still null.
     */
    private fun ThemeHomeViewModel.loadSection(key: String) {
        ContentServerHolder.server
        requestApiKey = key
        load()
        val end = System.currentTimeMillis() + 10_000
        while (loading.value != false && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun categoryTabListsItsThemes() {
        val vm = ThemeHomeViewModel()
        vm.loadSection("kb_popular")
        assertEquals(listOf("Neon", "Ocean", "Forest", "Candy"),
            vm.items.value!!.map { (it as ThemePageItem).pageItem.title })
        // A short first page is the last one: no loading row is added.
        vm.loadMore()
        assertEquals(4, vm.items.value!!.size)
    }

    @Test
    fun unknownCategoryShowsTheErrorPage() {
        val vm = ThemeHomeViewModel()
        // An unknown key sets errorVisible and leaves items unset, so the value stays null.
        vm.loadSection("no_such_section")
        assertTrue(vm.errorVisible.value == true)
        assertEquals(null, vm.items.value)
    }
}
