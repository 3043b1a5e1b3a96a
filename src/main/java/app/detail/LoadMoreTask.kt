/*
 * Appends the next page of wallpapers to the view model's list, removes the loading marker and
 * updates the paging state; a failed fetch stops further paging.
 */
package app.detail

import app.wallpaper3.WallpaperRepository
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.toItems
import com.bralerix.data.model.wallpaper.Wallpaper

class LoadMoreTask(private val viewModel: WallpaperDetailViewModel) {
    suspend fun run() {
        val data = WallpaperRepository.getWallpapers("wallpaper_main", viewModel.page)
        val items = viewModel.itemsData.value ?: return
        // minus removes only the first LoadingItem occurrence.
        val newItems = items.minus(LoadingItem).toMutableList()
        if (data == null) {
            viewModel.hasMore = false
        } else {
            val wallpapers = data.sections.flatMapTo(ArrayList<Wallpaper>()) { it.items }
            newItems.addAll(wallpapers.toItems())
            // An offset of -1 marks the last page, and that offset is still stored as the page.
            viewModel.hasMore = data.offset != -1
            viewModel.page = data.offset
        }
        viewModel.itemsData.value = newItems
        viewModel.isLoadingMore = false
    }
}
