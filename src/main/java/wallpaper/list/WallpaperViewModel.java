/*
 * View model holding a load state and a list of string pairs for tabs. Each public alias points to
 * the same LiveData object as its backing field.
 */
package wallpaper.list;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.Pair;
import viewholder.LoadState;

public final class WallpaperViewModel extends ViewModel {

    public final MutableLiveData<LoadState> stateData = new MutableLiveData<>();
    public final MutableLiveData<LoadState> state = stateData;
    public final MutableLiveData<List<Pair<String, String>>> tabsData = new MutableLiveData<>();
    public final MutableLiveData<List<Pair<String, String>>> tabs = tabsData;
}
