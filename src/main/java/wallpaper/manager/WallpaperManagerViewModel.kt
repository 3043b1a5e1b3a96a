package wallpaper.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralerix.data.model.Item
import com.bralerix.data.model.wallpaper.toManagerItems
import kotlinx.coroutines.launch
import wallpaper.WallpaperSyncRepository

class WallpaperManagerViewModel : ViewModel() {

    private val _wallpapers = MutableLiveData<List<Item>>()
    val wallpapers: LiveData<List<Item>> = _wallpapers

    private val _isEmpty = MutableLiveData<Boolean>()
    val isEmpty: LiveData<Boolean> = _isEmpty

    fun fetchWallpapers() {
        viewModelScope.launch {
            val sectionItems = WallpaperSyncRepository.fetchWallpaperList()
            // When the fetch is empty, the previous list stays in wallpapers and only isEmpty
            // reports the change.
            if (sectionItems.isNotEmpty()) {
                _wallpapers.value = sectionItems.toManagerItems()
            }
            // This is set after the list, so isEmpty observers see the new items already
            // published.
            _isEmpty.value = sectionItems.isEmpty()
        }
    }
}
