/*
 * Fetches the first page of wallpapers and, when needed, the full resource of the current
 * wallpaper, running both at once in the given scope. It then rebuilds the view model's item list:
 * it drops the loading marker, refreshes the preview item, swaps the ad placeholder for a native
 * ad and appends the first section's items. The results go to itemsData, and isLoadingMore is
 * cleared.
 */
package app.detail

import wallpaper.AdManagerHolder
import app.wallpaper3.WallpaperRepository
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.toItems
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LoadInitialTask(private val viewModel: WallpaperDetailViewModel) {
    suspend fun run(viewModelScope: CoroutineScope) {
        // Both requests start before either is awaited, so they run at the same time and the total
        // wait is the slower of the two.
        val wallpaperDataTask = viewModelScope.async {
            WallpaperRepository.getWallpapers("wallpaper_detail", viewModel.page)
        }
        val wallpaperResourceTask = viewModelScope.async {
            viewModel.wallpaper?.let {
                // The repository is asked only when the key, thumbnail or image URL is missing; a
                // complete wallpaper is reused as is, and a null wallpaper yields null.
                if (it.key.isEmpty() || it.thumbUrl.isEmpty() || it.content.imageUrl.isNullOrEmpty()) {
                    WallpaperRepository.getWallpaperResource(it)
                } else {
                    it
                }
            }
        }
        val wallpaperData = wallpaperDataTask.await()
        val wallpaper = wallpaperResourceTask.await()
        // With no current list, the results are dropped and isLoadingMore is left unchanged.
        val items = viewModel.itemsData.value ?: return
        val newItems = items.filter { it != LoadingItem }.toMutableList()
        wallpaper?.let {
            viewModel.wallpaper = it
            // Only the first preview item is replaced; if the list has none, the refreshed
            // wallpaper is stored but not shown.
            val mainIndex = newItems.indexOfFirst { item ->
                item is WallpaperPreviewItem
            }
            if (mainIndex >= 0) {
                newItems[mainIndex] = WallpaperPreviewItem(it)
            }
        }
        val ad = AdManagerHolder.INSTANCE.nativeAd
        // With no native ad available, the empty-state flag is raised and the ad placeholder stays
        // in the list.
        if (ad == null) {
            viewModel.emptyState.value = true
        } else {
            val loadingIndex = newItems.indexOf(AdPlaceholderItem)
            if (loadingIndex != -1) {
                newItems[loadingIndex] = NativeAdItem(ad)
            }
        }
        wallpaperData?.let { wallpapers ->
            viewModel.page = wallpapers.offset
            val section = wallpapers.sections.firstOrNull() ?: return@let
            val createItems = section.items.toItems()
            section.title?.let {
                if (it.isNotEmpty()) {
                    // The title row goes before the section's items; a null or empty title adds no
                    // row.
                    newItems.add(TitleItem(it, true))
                }
            }
            newItems.addAll(createItems)
        }
        viewModel.itemsData.value = newItems
        viewModel.isLoadingMore = false
    }
}
