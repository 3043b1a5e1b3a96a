/*
 * Every public call goes through request, which runs one DatasetApi call and, after logging any
 * failure, turns it into null; the list-returning calls then fall back to an empty list. The
 * Retrofit API is created once, on first use, from RequestManager's shared Retrofit instance.
 */
package app.data.remote

import android.util.Log
import com.bralerix.data.model.ResStickerItem
import com.bralerix.data.model.dataset.PageData
import com.bralerix.data.model.dataset.PageItem
import com.bralerix.data.model.dataset.PageSectionItem
import com.bralerix.data.model.dataset.ResourceData
import com.bralerix.data.model.dataset.SectionPage
import com.bralerix.data.model.dataset.ThemeResource
import com.bralerix.data.model.wallpaper.api.WallpaperRes
import com.bralerix.request.RequestManager
import kotlinx.coroutines.CancellationException

/**
 * Theme, wallpaper and sticker pages, sections and resources from the dataset API. A failed
 * request (network, HTTP status or unreadable answer) gives null, or an empty list where the
 * callers take a list.
 */
object DatasetRemoteDataSource {
    private const val TAG = "DatasetRemote"

    private val api: DatasetApi by lazy { RequestManager.getInstance().retrofit.create(DatasetApi::class.java) }

    /**
     * Cancellation is rethrown before the general catch, so a cancelled coroutine stops instead of
     * looking like a failed request that returned null. The what label appears only in the warning
     * log.
     */
    private suspend fun <T> request(what: String, block: suspend (DatasetApi) -> T): T? = try {
        block(api)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w(TAG, "$what failed", e)
        null
    }

    suspend fun getKeyboardTheme(key: String): ResourceData<ThemeResource>? =
        request("theme $key") { it.getThemeResource(key) }

    suspend fun getKeyboardPageData(pageKey: String): List<PageItem> =
        request("page $pageKey") { it.getPage(pageKey) }?.sections ?: emptyList()

    /**
     * A section answer holds sections that each hold items; flatMap joins them in order, so
     * sections of 3 and 2 items give one list of 5.
     */
    suspend fun getKeyboardSectionData(sectionKey: String, offset: Int, limit: Int): List<PageItem> =
        request("section $sectionKey") { it.getThemeSection(sectionKey, offset, limit) }
            ?.sections?.flatMap { it.items } ?: emptyList()

    suspend fun getWallpaperPageData(pageKey: String): PageData? =
        request("page $pageKey") { it.getPage(pageKey) }

    suspend fun getWallpaperSectionData(sectionKey: String, offset: Int, limit: Int): SectionPage<WallpaperRes>? =
        request("section $sectionKey") { it.getWallpaperSection(sectionKey, offset, limit) }

    suspend fun getWallpaperResource(key: String): WallpaperRes? =
        request("wallpaper $key") { it.getWallpaperResource(key) }?.item

    /**
     * Same page request as getKeyboardPageData; here its sections are returned as the list of
     * categories.
     */
    suspend fun getStickerCategory(pageKey: String): List<PageSectionItem> =
        request("page $pageKey") { it.getPage(pageKey) }?.sections ?: emptyList()

    suspend fun getStickerList(sectionKey: String, offset: Int, limit: Int): List<ResStickerItem> =
        request("section $sectionKey") { it.getStickerSection(sectionKey, offset, limit) }
            ?.sections?.flatMap { it.items } ?: emptyList()
}
