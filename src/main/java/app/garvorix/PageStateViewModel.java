/*
 * Holds a page's load state and its list of string pairs as MutableLiveData; each raw-typed field
 * is the very same instance as the typed field declared just above it.
 */
package app.garvorix;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import viewholder.LoadState;

import java.util.List;

public final class PageStateViewModel extends ViewModel {

    public final MutableLiveData<LoadState> stateData = new MutableLiveData<>();

    public final MutableLiveData state = stateData;

    public final MutableLiveData<List<kotlin.Pair<String, String>>> itemsData = new MutableLiveData<>();

    public final MutableLiveData items = itemsData;
}
