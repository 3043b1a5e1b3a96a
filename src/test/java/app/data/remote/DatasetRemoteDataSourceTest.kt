/*
 * Reads the content server's fixture data through the app's remote data source, its repositories
 * and the RequestManager APIs. The expected resource URLs are built from the server's base. The
 * tests cover section paging by offset and count for themes, wallpapers and stickers, one theme
 * fetched by key, and the callback-style font request. A last test stops the server to check that
 * callers get null, empty results or onFailure, and restarts it in a finally block.
 */
package app.data.remote

import app.wallpaper3.StickerRepository
import app.wallpaper3.ThemeRepository
import com.bralerix.data.model.dataset.PageSectionItem
import com.bralerix.data.model.wallpaper.api.toWallpaperData
import app.network.HttpResponse
import com.bralerix.model.Sticker2
import com.bralerix.model.app.ResultData
import com.bralerix.zallerio.model.ZalleRioEntity
import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.request.RequestManager
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.util.concurrent.CountDownLatch
import testsupport.Waits.waitFor

@RunWith(RobolectricTestRunner::class)
class DatasetRemoteDataSourceTest {
    /**
     * Expected prefix of file URLs in the fixture, such as "$base/files/kb_theme_2.zip".
     */
    private val base = ContentServerHolder.server.base

    @Before
    fun ensureServer() {
        // Touching the holder runs its init, which sets the base URL properties before a test
        // builds its first request.
        ContentServerHolder.server
    }

    @Test
    fun themePageListsSectionsAndASectionIsReadPageByPage() = runBlocking {
        val sections = DatasetRemoteDataSource.getKeyboardPageData("kbtheme_main")
        assertEquals(listOf("kb_popular", "kb_new"), sections.map { (it as PageSectionItem).key })

        val first = DatasetRemoteDataSource.getKeyboardSectionData("kb_popular", 0, 3)
        // Offset 0 with count 3 returns the first three themes; offset 3 returns the single
        // remaining one, so the section holds four.
        val second = DatasetRemoteDataSource.getKeyboardSectionData("kb_popular", 3, 3)
        assertEquals(listOf("kb_theme_1", "kb_theme_2", "kb_theme_3"), first.map { it.key })
        assertEquals(listOf("kb_theme_4"), second.map { it.key })
        // toItem derives the package name that the detail screen uses.
        assertEquals("com.bralerix.theme.kb_theme_4", second[0].toItem().pkgName)
        // The detail page's recommendations: first section of "kbtheme_detail".
        assertEquals(4, ThemeRepository.getKeyboardThemeDetailsList().size)
        // The "for you" store list pages from 1.
        val api = RequestManager.getInstance().api
        assertEquals(6, api.getThemes("", 1).execute().body()!!.data.themeList.size)
        // Page 1 holds all six store themes, so page 2 comes back empty.
        assertTrue(api.getThemes("", 2).execute().body()!!.data.themeList.isEmpty())
    }

    @Test
    fun themeResourceByKeyBecomesATheme() = runBlocking {
        val wrapper = ThemeRepository.fetchTheme("kb_theme_2")!!
        val theme = wrapper.theme!!
        assertEquals("Ocean", theme.name)
        assertEquals("com.bralerix.theme.kb_theme_2", theme.pkg_name)
        assertEquals("$base/files/kb_theme_2.zip", theme.android_raw_zip_url)
        assertEquals("$base/files/kb_theme_2.png", theme.icon)
        assertEquals("Studio", theme.author.name)
        assertEquals(1, wrapper.lock!!.type)
        // An unknown key gives null, not an exception.
        assertNull(ThemeRepository.fetchTheme("no_such_theme"))
    }

    @Test
    fun wallpaperPageAndSectionPages() = runBlocking {
        val tabs = DatasetRemoteDataSource.getWallpaperPageData("wallpaper_main")!!.sections
        assertEquals(listOf("Hot", "New"), tabs.map { it.title })

        val first = DatasetRemoteDataSource.getWallpaperSectionData("wp_hot", 0, 3)!!.toWallpaperData()
        // The next offset is 3, one past the three items returned.
        assertEquals(3, first.offset)
        val wallpapers = first.sections.single().items
        assertEquals(listOf("wp_1", "wp_2", "wp_3"), wallpapers.map { it.key })
        assertEquals("$base/files/wp_1.png", wallpapers[0].content.imageUrl)
        assertTrue(wallpapers[2].content.isLive())

        val last = DatasetRemoteDataSource.getWallpaperSectionData("wp_hot", first.offset, 3)!!.toWallpaperData()
        // -1 marks that the section's last item has been returned.
        assertEquals(-1, last.offset)
        assertEquals(listOf("wp_4"), last.sections.single().items.map { it.key })
        assertEquals(2, DatasetRemoteDataSource.getWallpaperResource("wp_4")!!.type)
    }

    @Test
    fun stickerPageThroughTheRepository() = runBlocking {
        val packs = StickerRepository.fetchStickerList(0)
        assertEquals(listOf("Cats", "Dogs", "Food", "Party"), packs.map { it.title })
        assertEquals(4, packs[0].stickerContent!!.stickerConfigs!!.size)
        assertEquals(1, packs[1].lock!!.type)
        // Asking from an offset equal to the pack count (4) yields no packs.
        assertTrue(StickerRepository.fetchStickerList(packs.size).isEmpty())
    }

    @Test
    fun coolFontsReachTheOlderStyleCallback() {
        val fonts = CountDownLatch(1)
        var list: List<ZalleRioResouce>? = null
        // onSuccess runs on the request's callback thread; the latch carries its completion back
        // to the test thread.
        RequestManager.getInstance().functionApi.getCoolFonts("1").enqueue(object : RequestManager.RequestCallback<ResultData<ZalleRioEntity>>() {
            override fun onSuccess(response: HttpResponse, body: ResultData<ZalleRioEntity>) {
                list = body.data.list
                fonts.countDown()
            }
        })
        // waitFor polls until the latch reaches zero, then the fonts captured by the callback are
        // checked.
        assertTrue(waitFor { fonts.count == 0L })
        assertEquals(listOf(false, false, true), list!!.map { it.isVip })
    }

    @Test
    fun withTheServerDownCallersGetNothing() = runBlocking {
        // Stopping the server makes every later request fail to connect until the restart in the
        // finally block.
        ContentServerHolder.stop()
        try {
            assertNull(ThemeRepository.fetchTheme("kb_theme_1"))
            assertTrue(ThemeRepository.getKeyboardThemeDetailsList().isEmpty())
            assertNull(DatasetRemoteDataSource.getWallpaperPageData("wallpaper_main"))
            // Each repository turns the failed connection into null or an empty list.
            assertTrue(StickerRepository.fetchStickerList(0).isEmpty())

            // Two counts, one for each enqueued call; each call's failure callback counts down
            // once.
            val failure = CountDownLatch(2)
            RequestManager.getInstance().api.getThemes("", 1).enqueue(object : RequestManager.Callback<ResultData<ThemeList>>() {
                override fun onSuccess(response: retrofit2.Response<*>?, body: Any?) {}
                override fun onError(error: RequestManager.Error?, message: String?) {}
                // The newer callback style reports no answer through the IOException overload.
                override fun onFailure(e: IOException?) = failure.countDown()
                override fun onServerError(response: retrofit2.Response<*>?, message: String?) {}
            })
            // The older callbacks end in onFailure() for no answer.
            RequestManager.getInstance().stickerApi.fetchStickers(1, 20, "en").enqueue(object : RequestManager.Callback<ResultData<Sticker2.Stickers>>() {
                override fun onFailure() = failure.countDown()
            })
            assertTrue(waitFor { failure.count == 0L })
        } finally {
            // Restarts on the same port, so the base URL already set in the properties still
            // reaches the server in later tests.
            ContentServerHolder.restart()
        }
    }
}
