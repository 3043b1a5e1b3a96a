/*
 * Pages the wallpapers of one category into a list with ads mixed in. loadInitial resets the
 * paging and publishes the first page. loadMore drops a LoadingItem, appends the next page and
 * stops once a page comes back empty. Each page is fetched at the current offset, which grows by
 * the wallpapers fetched, not by ads. categoryId must be set, directly or through onCatIdChanged,
 * before loading.
 */
package wallpaper.list

import wallpaper.AdManagerHolder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.wallpaper3.WallpaperRepository
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.WallpaperItem
import kotlinx.coroutines.launch
import tn.WallpaperStates
import wallpaper.WallpaperSyncRepository

class WallpaperListViewModel : ViewModel() {
    @JvmField
    var categoryId: String = ""
    private var offset: Int = 0
    private var isLoading: Boolean = false
    private var isLoadingMore: Boolean = false

    private val _loading = MutableLiveData<Boolean>()
    @JvmField
    val loadingObservable: LiveData<Boolean> = _loading

    private val _items = MutableLiveData<List<Item>>()
    @JvmField
    val items: LiveData<List<Item>> = _items
    /**
     * A second name for the same LiveData as items.
     */
    @JvmField
    val itemsObservable: LiveData<List<Item>> = _items

    @JvmField
    val insertion = MutableLiveData<Pair<Int, Item>>()
    @JvmField
    val insertionObservable: LiveData<Pair<Int, Item>> = insertion

    private val _positions = MutableLiveData<List<Int>>()
    val positions: LiveData<List<Int>> get() = _positions

    /**
     * Set to true only by loadInitial when its first page is empty.
     */
    @JvmField
    val empty = MutableLiveData<Boolean>()
    @JvmField
    val emptyObservable: LiveData<Boolean> = empty

    /**
     * Cleared when loadMore gets an empty page; loadInitial sets it again.
     */
    private var hasMore = true

    private suspend fun fetchPage(): List<Item> {
        val section = WallpaperRepository.getWallpaperSectionList(categoryId, offset)
        val items = section?.sections
            ?.flatMap { sectionItem -> sectionItem.items.map { WallpaperItem(it) } }
        // A null response or null sections give an empty page, which callers treat as no more
        // data.
        return items ?: emptyList()
    }

    // 从第 3 个壁纸起每隔 9 个插入一个广告，列表中的广告总数不超过 5 个
    private fun insertWithAds(result: MutableList<Item>, items: List<Item>) {
        // Counting what the list already holds carries the ad spacing and the cap across pages.
        var normalItemCount = result.count { it is WallpaperItem }
        var adCount = result.count { it is NativeAdItem || it is AdPlaceholderItem }
        // Ads still allowed under the cap of five; placeholders count as ads.
        var remaining = 5 - adCount

        for (item in items) {
            result.add(item)

            if (remaining > 0) {
                // Example: a first page of 12 wallpapers gets ads after the 3rd and 12th; later
                // pages continue after the 21st, 30th and 39th, and then the cap stops them.
                normalItemCount++
                if (normalItemCount >= 3 && (normalItemCount - 3) % 9 == 0) {
                    // With no native ad available, a placeholder fills the slot and still counts
                    // toward the cap.
                    val ad = AdManagerHolder.INSTANCE.nativeAd
                    result.add(if (ad != null) NativeAdItem(ad) else AdPlaceholderItem)
                    remaining--
                }
            }
        }
    }

    fun loadInitial() {
        // A second call while the first page is loading is ignored.
        if (isLoading) return
        isLoading = true
        _loading.value = true
        offset = 0
        hasMore = true
        viewModelScope.launch {
            val dataList = fetchPage()
            // An empty first page leaves items as they were and only sets empty; offset stays 0.
            if (dataList.isEmpty()) {
                empty.value = true
            } else {
                val result = mutableListOf<Item>()
                insertWithAds(result, dataList)
                _items.value = result
                // offset counts wallpapers only, so the inserted ads don't shift the next page's
                // start.
                offset += dataList.size
            }
            _loading.value = false
            isLoading = false
        }
    }

    fun loadMore() {
        // One page at a time, and none after the last: a second near-end scroll would fetch the
        // same offset again. After the last page the list is republished, which drops the
        // loading row the scroll task added.
        if (!hasMore) _items.value?.let { _items.value = it }
        if (isLoadingMore || !hasMore) return
        isLoadingMore = true
        viewModelScope.launch {
            val dataList = fetchPage()
            // If no list was published yet, the fetched page is dropped and offset doesn't move.
            val current = _items.value
            if (!current.isNullOrEmpty()) {
                // minus removes the first LoadingItem, so the loading row is gone before new items
                // or the final list are published.
                val result = (current - LoadingItem).toMutableList()
                if (dataList.isEmpty()) {
                    // An empty page marks the end; from then on, loadMore only republishes the
                    // list.
                    hasMore = false
                    _items.value = result
                } else {
                    hasMore = true
                    insertWithAds(result, dataList)
                    _items.value = result
                    offset += dataList.size
                }
            }
            isLoadingMore = false
        }
    }

    fun syncState(items: List<WallpaperItem>) {
        viewModelScope.launch {
            val syncedList  = WallpaperSyncRepository.fetchWallpaperList()
            // The positions of the listed items whose saved state changed.
            _positions.value = WallpaperStates.syncStates(items, syncedList)
        }
    }

    fun onCatIdChanged(catId: String) {
        categoryId = catId
    }

    override fun onCleared() {
        offset = 0
        super.onCleared()
    }
}
