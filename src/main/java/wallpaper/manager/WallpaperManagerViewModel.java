package wallpaper.manager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.wallpaper.WallpaperManagerItem;

import java.util.List;

public final class WallpaperManagerViewModel extends ViewModel {
    public final MutableLiveData<List<WallpaperManagerItem>> wallpapers = new MutableLiveData<>();
    /**
     * These are the same objects as wallpapers and isEmpty. The fragment observes the aliases,
     * while writes go through the originals.
     */
    public final MutableLiveData wallpapersView = wallpapers;
    public final MutableLiveData<Boolean> isEmpty = new MutableLiveData<>();
    public final MutableLiveData emptyView = isEmpty;
}
