/*
 * ViewModel that holds the unlock dialog's state and signals as LiveData streams. Each stream is
 * one MutableLiveData with a second field referring to the same object, so observers of a View
 * field see every value set through its partner. The four post methods use setValue, so they must
 * be called on the main thread, and observers are notified synchronously.
 */
package app.themedetail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ads.ViewAdUnit;
import common2.Event;
import kotlin.Unit;

public final class ThemeDetailEventViewModel extends ViewModel {
    public ViewAdUnit themeManager;
    public final MutableLiveData<Integer> progressData;
    public final MutableLiveData<Integer> progressDataView;

    public final MutableLiveData<Boolean> unlockedData;
    public final MutableLiveData<Boolean> unlockedDataView;

    public final MutableLiveData<Unit> finishData;
    public final MutableLiveData<Unit> finishDataView;

    public final MutableLiveData<Event<Integer>> intProgressData;
    public final MutableLiveData<Event<Integer>> intProgressDataView;

    public final MutableLiveData<Event<Unit>> unlockEventData;
    public final MutableLiveData<Event<Unit>> unlockEventDataView;

    public final MutableLiveData<Event<Boolean>> unlockResultData;
    public final MutableLiveData<Event<Boolean>> unlockResultDataView;

    public final MutableLiveData<Event<Boolean>> actionResultData;
    public final MutableLiveData<Event<Boolean>> actionResultDataView;

    public final MutableLiveData<String> actionNameData;
    public final MutableLiveData<String> actionNameDataView;

    public ThemeDetailEventViewModel() {
        progressData = new MutableLiveData<>();
        progressDataView = progressData;
        unlockedData = new MutableLiveData<>();
        unlockedDataView = unlockedData;
        finishData = new MutableLiveData<>();
        finishDataView = finishData;
        intProgressData = new MutableLiveData<>();
        intProgressDataView = intProgressData;
        unlockEventData = new MutableLiveData<>();
        unlockEventDataView = unlockEventData;
        unlockResultData = new MutableLiveData<>();
        unlockResultDataView = unlockResultData;
        actionResultData = new MutableLiveData<>();
        actionResultDataView = actionResultData;
        actionNameData = new MutableLiveData<>();
        actionNameDataView = actionNameData;
    }

    /**
     * There are two progress streams. This method wraps the value in an Event on intProgressData,
     * while postProgressValue sets the raw Integer on progressData. An observer must watch the
     * stream that matches the method being called.
     */
    public final void postProgress(int progress) {
        intProgressData.setValue(new Event<>(progress));
    }

    /**
     * Always posts true, so within this class unlockResultData never receives false.
     */
    public final void postUnlockResult() {
        unlockResultData.setValue(new Event<>(true));
    }

    public final void postProgressValue(int progress) {
        progressData.setValue(progress);
    }

    /**
     * finishData carries Unit, so its observers react only to the fact that a value was set.
     */
    public final void postFinish() {
        finishData.setValue(Unit.INSTANCE);
    }
}
