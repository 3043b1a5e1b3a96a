package wallpaper.sync

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralerix.data.model.Item
import kotlinx.coroutines.launch
import tn.WallpaperStates
import wallpaper.WallpaperSyncRepository

class WallpapersViewModel : ViewModel() {

    private val _state = MutableLiveData<List<Int>>()
    val state: LiveData<List<Int>> = _state

    fun syncState(items: List<Item>) {
        viewModelScope.launch {
            val syncedList = WallpaperSyncRepository.fetchWallpaperList()
            // Emits the positions of the items whose saved state changed against a freshly fetched
            // synced list, recomputed on every call.
            _state.value = WallpaperStates.syncStates(items, syncedList)
        }
    }
}
