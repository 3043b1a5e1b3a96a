/*
 * Loads wallpaper sections from DatasetRemoteDataSource, turning a page name into the key of its
 * first section and caching that key per page name. getWallpapers then copies unlock state from
 * UnlockedWallpaperStore onto items whose keys match. markUnlocked changes a wallpaper's state in
 * memory first, then hands it to a background coroutine.
 */
package app.wallpaper3

import android.util.Log
import app.data.remote.DatasetRemoteDataSource
import com.facebook.appevents.AppHelpers
import com.bralerix.data.model.dataset.PageSectionItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperData
import com.bralerix.data.model.wallpaper.api.toWallpaper
import com.bralerix.data.model.wallpaper.api.toWallpaperData
import com.bralerix.data.model.wallpaper.set
import scope.BackgroundScope
import kotlinx.coroutines.launch
import wallpaper.unlockWallpaperCoroutine
import wallpaper.UnlockedWallpaperMessage
import wallpaper.UnlockedWallpaperStore

object WallpaperRepository {
    private val sectionKeyCache = LinkedHashMap<String, String>()

    suspend fun getWallpapers(folder: String, page: Int): WallpaperData? {
        val data = getWallpaperSectionData(folder, page)
        data ?: return null
        // If several stored wallpapers share an item's key, the first one's state is copied; items
        // with no match keep their remote state.
        val unlockedWallpapers = UnlockedWallpaperStore.getUnlockedWallpapers()
        if (unlockedWallpapers.isEmpty()) {
            return data
        }
        // The message is only rendered when debug logging is on.
        val message = UnlockedWallpapersMessage(unlockedWallpapers)
        if (AppHelpers.debugLog) {
            Log.d("ThemeLog", message())
        }
        for (section in data.sections) {
            for (wp in section.items) {
                unlockedWallpapers.firstOrNull { it.key == wp.key }?.state?.let { srcState ->
                    wp.state.set(srcState)
                }
            }
        }
        return data
    }

    fun markUnlocked(wp: Wallpaper?) {
        if (wp != null) {
            // This is set before the launch, so callers see the unlocked state without waiting for
            // unlockWallpaperCoroutine.
            wp.state.unlockedType = 1
            BackgroundScope.launch { unlockWallpaperCoroutine(wp) }
            val message = UnlockedWallpaperMessage(wp)
            if (AppHelpers.debugLog) {
                Log.d("ThemeLog", message())
            }
        }
    }

    suspend fun getHomeWallpaperCategories(): List<PageSectionItem> {
        // A missing page or null sections gives an empty list.
        return DatasetRemoteDataSource.getWallpaperPageData("wallpaper_main")?.sections
            ?: emptyList()
    }

    /**
     * Returns the cached section key for the page, else the key of its first section
     */
    suspend fun getSectionKey(sectionId: String, page: Int): String? {
        // A page index of 0 or below drops the cached key, so the lookup is fetched again. For
        // example, ("x",0) refetches, while a later ("x",1) reuses the cached key.
        if (page <= 0) {
            sectionKeyCache.remove(sectionId)
        }
        val cachedKey = sectionKeyCache[sectionId]
        // An empty cached string counts as a miss.
        if (!cachedKey.isNullOrEmpty()) {
            return cachedKey
        }

        DatasetRemoteDataSource.getWallpaperPageData(sectionId)?.sections?.firstOrNull()?.key?.let {
            sectionKeyCache[sectionId] = it
            return it
        }
        // If the page or its sections are missing, nothing is cached.
        return null
    }

    suspend fun getWallpaperResource(wp: Wallpaper): Wallpaper? {
        val resp = DatasetRemoteDataSource.getWallpaperResource(wp.key)?.toWallpaper() ?: return null
        // The fetched wallpaper takes on the caller's state.
        resp.state.set(wp.state)
        return resp
    }

    suspend fun getWallpaperSectionData(
        page: String,
        pageIndex: Int
    ): WallpaperData? {
        // pageIndex drives both the cache reset and the fetch, with a fixed page size of 20.
        return getSectionKey(page, pageIndex)?.let { key ->
            DatasetRemoteDataSource.getWallpaperSectionData(key, pageIndex, 20)
        }?.toWallpaperData()
    }

    suspend fun getWallpaperSectionList(
        page: String,
        pageIndex: Int
    ): WallpaperData? {
        // Here the page name is used as the section key directly, with no cache lookup.
        return DatasetRemoteDataSource.getWallpaperSectionData(page, pageIndex, 20)
            ?.toWallpaperData()
    }

}
