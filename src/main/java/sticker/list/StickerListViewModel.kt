/*
 * Keeps a paged sticker grid and publishes it through LiveData, along with loading, empty, ad-slot
 * and single-row update signals. fetchInitial picks a column count and loads the first page, and
 * fetchMore loads later pages from loadedCount. Both pass each page through buildStickerItems,
 * which merges it into the current rows and adds ad placeholders, and then through
 * markAddedStickers before publishing. fillAd puts the current ad into a placeholder and then
 * emits the next queued position. All list edits run in viewModelScope.
 */
package sticker.list

import app.util.DisplayUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralerix.data.model.ResStickerItem
import com.bralerix.ui.list.StickerResViewItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import display.Screen
import app.context.AppContextHolder
import app.state.FeedNabState
import app.manager.StickerManager
import app.wallpaper3.StickerRepository
import java.util.LinkedList

class StickerListViewModel : ViewModel() {
    private val items = MutableLiveData<List<StickerListItem>>()
    @JvmField val itemsLiveData: LiveData<List<StickerListItem>> = items

    private val loadingState = MutableLiveData<Boolean>()
    @JvmField val loadingStateData: LiveData<Boolean> = loadingState

    private val emptyState = MutableLiveData<Boolean>()
    @JvmField val emptyStateData: LiveData<Boolean> = emptyState

    /**
     * fillAd polls the head of this queue into adPositionData after every call, and
     * refreshIndexData exposes the same object. When the queue is empty, pollFirst yields null, so
     * null is emitted.
     */
    @JvmField val pendingAdPositions: LinkedList<Int> = LinkedList()
    @JvmField val adPositionData = MutableLiveData<Int>()
    @JvmField val refreshIndexData: LiveData<Int> = adPositionData

    private val itemUpdate = MutableLiveData<Pair<Int, StickerAdViewItem>>()
    @JvmField val itemUpdateData: LiveData<Pair<Int, StickerAdViewItem>> = itemUpdate

    /**
     * This is the offset for the next fetch, and it counts only sticker rows, not ad or loading
     * rows.
     */
    private var loadedCount = 0
    @JvmField var isLoadingMore = false
    private var spanCount = 8

    fun fetchInitial() {
        val ctx = AppContextHolder.getInstance().context
        ctx?.let {
            val width = Screen.screenWidth - DisplayUtils.dp(it, 136f) + DisplayUtils.dp(it, 60f)
            val cellSize = DisplayUtils.dp(it, 110f)
            // n is the number of whole cells that fit in the width. spanCount never drops below 8,
            // and it keeps its previous value when no context is available.
            val n = width / cellSize
            spanCount = if (n >= 8) n else 8
        }
        viewModelScope.launch {
            loadingState.value = true
            emptyState.value = false
            val result = StickerRepository.fetchStickerList(0)
            loadingState.value = false
            if (result.isEmpty()) {
                emptyState.value = true
            } else {
                loadedCount += result.size
                val list = buildStickerItems(result)
                markAddedStickers(list)
                items.value = list
            }
        }
    }

    fun fetchMore() {
        viewModelScope.launch {
            // If no list has been published yet, setLoadingMore returns at once and isLoadingMore
            // stays unchanged.
            setLoadingMore(true)
            val result = StickerRepository.fetchStickerList(loadedCount)
            setLoadingMore(false)
            if (result.isNotEmpty()) {
                loadedCount += result.size
                val list = buildStickerItems(result)
                markAddedStickers(list)
                // Ad slots filled in the published list while marking ran are carried over.
                val merged = list.toMutableList()
                items.value?.forEachIndexed { idx, item ->
                    if (item is StickerAdViewItem && idx < merged.size && merged[idx] is StickerAdViewItem) {
                        merged[idx] = item
                    }
                }
                items.value = merged
            }
        }
    }

    fun updateStickerList(list: List<StickerListItem>) {
        viewModelScope.launch {
            markAddedStickers(list)
            items.value = list
        }
    }

    suspend fun markAddedStickers(list: List<StickerListItem>) {
        // The added groups are read on the IO dispatcher, and the flags are then set in place on
        // the list that was passed in. A sticker counts as added when any non-null group has the
        // same key.
        val stickerGroups = withContext(Dispatchers.IO) {
            StickerManager.getInstance().getAddedStickers(AppContextHolder.getInstance().context)
        }
        list.filterIsInstance<StickerResViewItem>().forEach { item ->
            item.isAdded = stickerGroups.indexOfFirst { it?.key == item.res.key } >= 0
        }
    }

    private fun setLoadingMore(more: Boolean) {
        val current = items.value?.toMutableList() ?: return
        isLoadingMore = more
        // At most one loading row exists: it is replaced where it stands, or appended at the end
        // the first time.
        val idx = current.indexOfFirst { it is StickerLoadingViewItem }
        if (idx < 0) {
            current.add(StickerLoadingViewItem(more))
        } else {
            current[idx] = StickerLoadingViewItem(more)
        }
        items.value = current
    }

    private fun buildStickerItems(list: List<ResStickerItem>): List<StickerListItem> {
        val result = ArrayList<StickerListItem>(list.size)
        for (res in list) {
            result.add(StickerResViewItem(res, false))
        }
        val current = items.value?.toMutableList() ?: mutableListOf()
        val loadingIdx = current.indexOfFirst { it is StickerLoadingViewItem }
        // New rows go before the loading row so that it stays last.
        if (loadingIdx >= 0) {
            current.addAll(loadingIdx, result)
        } else {
            current.addAll(result)
        }

        // Walk back from the end down to the start position, adding an ad slot every spanCount items
        val adIdx = current.indexOfLast { it is StickerAdViewItem }
        val startAdAt = if (adIdx < 0) 1 else adIdx + spanCount
        var i = current.size - 1
        // Example: a first page of 20 stickers with spanCount 8 and no ads gives startAdAt 1.
        // Walking down, i hits 16, 8 and 0, so ads go in after those items and land at 1, 10 and
        // 19. Inserting from the highest index first keeps the lower indices valid.
        while (i >= startAdAt) {
            i -= 1
            if (i % spanCount == 0) {
                current.add(i + 1, StickerAdViewItem(null))
            }
        }
        return current
    }

    fun fillAd(index: Int) {
        // The published list is edited in place, so observers learn of the change through
        // itemUpdate rather than a new items value. An out-of-range index or a missing ad leaves
        // the rows unchanged, but the queue still advances.
        val current = (items.value as? MutableList<StickerListItem>?) ?: return
        if (index in 0..<current.size) {
            val ad = FeedNabState.instance.viewAd
            if (ad != null) {
                val adItem = StickerAdViewItem(ad)
                current[index] = adItem
                itemUpdate.value = Pair(index, adItem)
            }
        }
        adPositionData.value = pendingAdPositions.pollFirst()
    }
}
