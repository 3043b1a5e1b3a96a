/*
 * Base fragment that keeps an UltimateRecyclerView field for subclasses and clears it in onDestroy
 * before the parent's teardown runs.
 */
package app.sticker;

import com.bralerix.widget.UltimateRecyclerView;

import app.ui.listeners.BaseTrackFragment;

public abstract class RecyclerViewFragment extends BaseTrackFragment {

    public UltimateRecyclerView recyclerView;

    @Override
    public void onDestroy() {
        recyclerView = null;
        super.onDestroy();
    }
}
