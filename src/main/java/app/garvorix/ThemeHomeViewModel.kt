/*
 * Fetches themes for the section named by requestApiKey and publishes them, with ad slots mixed
 * in, through items; loading and errorVisible drive the spinner and the error page. load starts
 * over at offset 0, and loadMore continues from offset. isLoading keeps the two from running at
 * once, and hasMore stops paging after a short page.
 */
package app.garvorix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.remote.DatasetRemoteDataSource
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.ThemePageItem
import kotlinx.coroutines.launch

/**
 * One category tab of the keyboard home: the themes of section requestApiKey, read 20 at a time,
 * with a slot for a native ad after every 6 themes (at most 5 slots).
 */
class ThemeHomeViewModel : ViewModel() {
    @JvmField
    var requestApiKey: String = ""

    private var offset = 0
    private var isLoading = false
    private var hasMore = true

    @JvmField
    val mutableLoading = MutableLiveData<Boolean>()

    @JvmField
    val loading: LiveData<Boolean> = mutableLoading

    @JvmField
    val mutableErrorVisible = MutableLiveData<Boolean>()

    @JvmField
    val errorVisible: LiveData<Boolean> = mutableErrorVisible

    @JvmField
    val mutableItems = MutableLiveData<List<Item>>()

    @JvmField
    val items: LiveData<List<Item>> = mutableItems

    private suspend fun fetchPage(): List<Item> =
        DatasetRemoteDataSource.getKeyboardSectionData(requestApiKey, offset, PAGE_SIZE).map { ThemePageItem(it) }

    private fun appendWithAds(result: MutableList<Item>, themes: List<Item>) {
        // Counts carry over from rows already in result, so ad positions continue across pages. A
        // first page of 20 gets ads after themes 6, 12 and 18; the next page adds two more after
        // themes 24 and 30, using up the 5 slots.
        var themeCount = result.count { it is ThemePageItem }
        // Ads used so far are the rows that are neither themes nor the loading row.
        var slots = MAX_AD_SLOTS - result.count { it !is ThemePageItem && it != LoadingItem }
        for (theme in themes) {
            result.add(theme)
            themeCount++
            if (slots > 0 && themeCount % AD_EVERY == 0) {
                result.add(AdPlaceholderItem)
                slots--
            }
        }
    }

    /** Loads the first page; an empty or failed answer shows the error page. */
    fun load() {
        if (isLoading) return
        isLoading = true
        offset = 0
        hasMore = true
        mutableLoading.value = true
        viewModelScope.launch {
            val themes = fetchPage()
            // A failed fetch also comes back empty, so both cases show the error page and leave
            // items unchanged.
            if (themes.isEmpty()) {
                mutableErrorVisible.value = true
            } else {
                val result = mutableListOf<Item>()
                appendWithAds(result, themes)
                mutableItems.value = result
                offset = themes.size
                hasMore = themes.size >= PAGE_SIZE
            }
            mutableLoading.value = false
            isLoading = false
        }
    }

    /** Appends the next page behind a loading row, until a page comes back short. */
    fun loadMore() {
        val current = mutableItems.value
        if (isLoading || !hasMore || current.isNullOrEmpty()) return
        isLoading = true
        mutableItems.value = current + LoadingItem
        viewModelScope.launch {
            val themes = fetchPage()
            // The loading row is removed from the list as it is now, not from current, before the
            // new themes are added. An empty answer after a failure leaves the old items and,
            // being short, ends paging.
            val result = (mutableItems.value.orEmpty() - LoadingItem).toMutableList()
            appendWithAds(result, themes)
            mutableItems.value = result
            offset += themes.size
            hasMore = themes.size >= PAGE_SIZE
            isLoading = false
        }
    }

    companion object {
        const val PAGE_SIZE = 20
        private const val AD_EVERY = 6
        private const val MAX_AD_SLOTS = 5
    }
}
