/*
 * Loads the home wallpaper categories as tab pairs of key and title, reporting LOADING and then
 * COMPLETE or ERROR through stateData. An empty category list counts as an error and leaves
 * tabsData unchanged.
 */
package wallpaper.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.wallpaper3.WallpaperRepository
import kotlinx.coroutines.launch
import viewholder.LoadState

class HomeWallpaperViewModel : ViewModel() {

    private val _tabsData = MutableLiveData<List<Pair<String, String>>>()
    val tabsData: LiveData<List<Pair<String, String>>> = _tabsData

    private val _stateData = MutableLiveData<LoadState>()
    val stateData: LiveData<LoadState> = _stateData

    fun fetchWallpaperHomeCategories() {
        viewModelScope.launch {
            _stateData.value = LoadState.LOADING
            val items = WallpaperRepository.getHomeWallpaperCategories()
            _stateData.value = if (items.isEmpty()) {
                LoadState.ERROR
            } else {
                // Missing keys or titles become empty strings.
                val pairs = items.map { Pair(it.key ?: "", it.title ?: "") }
                // Tabs are published before COMPLETE, so an observer reacting to that state
                // already sees them.
                _tabsData.value = pairs
                LoadState.COMPLETE
            }
        }
    }
}
