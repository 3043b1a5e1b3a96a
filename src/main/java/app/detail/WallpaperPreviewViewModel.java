/*
 * Holds the observable state of a wallpaper preview screen. This includes the loading,
 * downloading, applying and applied flags, plus the wallpaper being shown. Each flag is a
 * MutableLiveData paired with a second field that points at the same instance.
 */
package app.detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.wallpaper.Wallpaper;

public final class WallpaperPreviewViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData();
    /**
     * loadingStateData is the same object as loadingState, so setting either notifies the same
     * observers.
     */
    public final MutableLiveData loadingStateData = loadingState;
    public final MutableLiveData<Boolean> downloading = new MutableLiveData();
    public final MutableLiveData<Boolean> downloadingData = downloading;
    public final MutableLiveData<Boolean> applying = new MutableLiveData();
    public final MutableLiveData<Boolean> applyingData = applying;
    public final MutableLiveData<Boolean> applied = new MutableLiveData();
    public final MutableLiveData appliedData = applied;
    public Wallpaper wallpaper;

    /**
     * setValue must be called on the main thread, or LiveData throws.
     */
    public final void setDownloading(boolean state) {
        downloading.setValue(state);
    }
}
