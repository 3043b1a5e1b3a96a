/*
 * Fetches the synced wallpaper list and maps it to manager items. A non-empty result replaces
 * wallpapers. An empty one keeps the previous list and only sets isEmpty to true. wallpapersView
 * and emptyView are the same objects as wallpapers and isEmpty.
 */
package wallpaper.manager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralerix.data.model.wallpaper.WallpaperManagerItem
import com.bralerix.data.model.wallpaper.toManagerItems
import kotlinx.coroutines.launch
import wallpaper.WallpaperSyncRepository

class WallpaperManagerViewModel : ViewModel() {

    @JvmField
    val wallpapers = MutableLiveData<List<WallpaperManagerItem>>()

    @JvmField
    val wallpapersView: MutableLiveData<List<WallpaperManagerItem>> = wallpapers

    @JvmField
    val isEmpty = MutableLiveData<Boolean>()

    @JvmField
    val emptyView: MutableLiveData<Boolean> = isEmpty

    fun fetchWallpapers() {
        viewModelScope.launch {
            val sectionItems = WallpaperSyncRepository.fetchWallpaperList()
            if (sectionItems.isNotEmpty()) {
                wallpapers.value = sectionItems.toManagerItems()
            }
            isEmpty.value = sectionItems.isEmpty()
        }
    }
}
