/*
 * Holds the wallpaper list as LiveData, exposed through two fields that reference one object, plus
 * the selected wallpaper's index.
 */
package app.wallpaper.preview;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.wallpaper.Wallpaper;

import java.util.List;

public final class WallpaperListViewModel extends ViewModel {
    public final MutableLiveData<List<Wallpaper>> mutableWallpapers = new MutableLiveData();
    public final MutableLiveData wallpapers = mutableWallpapers;
    public int selectedIndex;
}
