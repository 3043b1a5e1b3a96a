/*
 * Holds the screen data for one emoticon passed in an Intent under key_emoticon: its title, either
 * a resource id or an image URL, its optional list and a download state. The constructor fills
 * these LiveData once. refreshState maps statusCode and the emoticon's type to a DownloadState, so
 * callers change statusCode and then call refreshState to publish the new state.
 */
package emoticon;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity;

import java.util.Collection;

public final class EmoticonDetailViewModel extends ViewModel {
    public final MutableLiveData arrList;
    public final MutableLiveData data;
    public EmoticonEntity emoticon;
    public final MutableLiveData emptyFlag;
    public final MutableLiveData enabledAlias;
    public final MutableLiveData<Boolean> enabledLiveData;
    public final int addCode = 2;
    public final int downloadingCode = 1;
    public final MutableLiveData imageData = new MutableLiveData();
    public final MutableLiveData indexAlias;
    public final MutableLiveData<Integer> indexLiveData;
    public final MutableLiveData<DownloadState> state;
    /**
     * Each alias field holds the same LiveData object as its partner, so observing either one sees
     * every update.
     */
    public final MutableLiveData stateAlias;
    /**
     * Starts at 0, which matches neither downloadingCode nor addCode, so the first refreshState
     * derives the state from the emoticon type.
     */
    public int statusCode = 0;
    public final MutableLiveData titleData = new MutableLiveData();

    public EmoticonDetailViewModel(Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        this.emoticon = (EmoticonEntity) intent.getSerializableExtra("key_emoticon");
        this.arrList = new MutableLiveData();
        this.data = new MutableLiveData();
        this.emptyFlag = new MutableLiveData(Boolean.FALSE);
        MutableLiveData<DownloadState> mutableLiveData = new MutableLiveData<>();
        this.state = mutableLiveData;
        this.stateAlias = mutableLiveData;
        MutableLiveData<Integer> mutableLiveData2 = new MutableLiveData<>(0);
        this.indexLiveData = mutableLiveData2;
        this.indexAlias = mutableLiveData2;
        MutableLiveData<Boolean> mutableLiveData3 = new MutableLiveData<>(Boolean.FALSE);
        this.enabledLiveData = mutableLiveData3;
        this.enabledAlias = mutableLiveData3;
        EmoticonEntity emoticonEntity = this.emoticon;
        // With no emoticon, only emptyFlag turns true. Title, image, list and state stay unset,
        // and later refreshState calls do nothing.
        if (emoticonEntity == null) {
            this.emptyFlag.setValue(Boolean.TRUE);
            return;
        }
        // After the title is set, a resource-backed emoticon publishes its Integer resId on
        // imageData and any other emoticon publishes imgUrl on data, so only one of the two
        // receives a value.
        this.titleData.setValue(emoticonEntity.title);
        ((emoticonEntity.isResData ? this.imageData : this.data)).setValue(emoticonEntity.isResData ? Integer.valueOf(emoticonEntity.resId) : emoticonEntity.imgUrl);
        Collection collection = emoticonEntity.arr;
        // A null or empty arr leaves arrList with no value rather than an empty collection.
        if (collection != null && !collection.isEmpty()) {
            this.arrList.setValue(emoticonEntity.arr);
        }
        refreshState();
    }

    public final void refreshState() {
        if (this.emoticon == null) {
            return;
        }
        int i = this.statusCode;
        MutableLiveData mutableLiveData = this.state;
        DownloadState downloadState = null;
        // Example: statusCode 1 gives DOWNLOADING and 2 gives ADD. Any other value gives ADDED
        // when the emoticon's type is 1 and DOWNLOAD otherwise.
        if (i == this.downloadingCode) {
            mutableLiveData.setValue(DownloadState.DOWNLOADING);
        } else if (i == this.addCode) {
            mutableLiveData.setValue(DownloadState.ADD);
        } else {
            if (!(this.emoticon != null && this.emoticon.type == 1)) {
                downloadState = DownloadState.DOWNLOAD;
            }
            if (downloadState == null) {
                downloadState = DownloadState.ADDED;
            }
            mutableLiveData.setValue(downloadState);
        }
    }
}
