/*
 * Fetches a theme and the recommended theme list in parallel and publishes the results into the
 * view model's live data. The current theme is removed from the list, the list is trimmed to an
 * even length, and native ads are added when one is available. If the theme is null,
 * emptyStateLive is set instead. isUnlockedLive is true while the fetch runs and is set to false
 * after the scope completes.
 */
package themedetail

import ads.nativeAdFactory
import com.bralerix.data.model.Item
import com.bralerix.data.model.ThemePageItem
import com.bralerix.data.model.dataset.PageItem
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.wallpaper3.ThemeRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The fetch as a launchable block, for the Java view model. */
class FetchThemeCoroutine(
    private val viewModel: ThemeDetailViewModel,
    private val key: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the fetch runs in the calling coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchTheme1(key)
}

suspend fun ThemeDetailViewModel.fetchTheme1(key: String) {
    isUnlockedLive.value = true
    coroutineScope<Unit> {
        val themeWrapperTask =
            async {
                ThemeRepository.fetchTheme(key)
            }
        val recommendedThemeLatestTask =
            async {
                ThemeRepository.getKeyboardThemeDetailsList()
            }
        val wrapperTheme = themeWrapperTask.await()
        // Both requests are already running, so the total wait is about the slower of the two.
        val rawThemes = recommendedThemeLatestTask.await()
        val theme = wrapperTheme?.theme
        val lock = wrapperTheme?.lock
        if (theme != null) {
            val items = ArrayList<PageItem>()
            for (pageItem in rawThemes) {
                if (pageItem.key != theme.key) {
                    items.add(pageItem)
                }
            }
            var pageItems: List<ThemePageItem> = items.map { ThemePageItem(it) }
            val size = pageItems.size
            // Keep an even number of items once there are at least three.
            if (size >= 3 && size % 2 != 0) {
                pageItems = pageItems.take(size - 1)
            }
            val finalItems: MutableList<Item> = ArrayList()
            finalItems.addAll(pageItems)
            val naAd = nativeAdFactory.get()
            // With no native ad available, adLive is set to true and the list is shown without
            // ads.
            if (naAd == null) {
                adLive.value = true
            } else {
                addNativeAds(finalItems, naAd)
            }
            itemsLive.value = finalItems
            this@fetchTheme1.lock = lock
            downloadKey = theme.android_raw_zip_url
            if (isFreeTheme) {
                // Free themes are marked with the vip flag set to true.
                theme.vip = true
            }
            // A null package name is stored as an empty string.
            packageName = theme.pkg_name?: ""
            themeLive.value = theme
            refreshDownloadState()
        } else {
            emptyStateLive.value = true
        }
    }
    isUnlockedLive.value = false
}
