/*
 * Watches downward scrolls of a list laid out by a LinearLayoutManager and calls the list's
 * OnLoadMoreListener once the last adapter position is visible. A fired flag limits each instance
 * to a single call.
 */
package com.bralerix.widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Tells the list's load-more listener, once, when its last row scrolls into view. */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    private final AutoMoreRecyclerView listView;
    private boolean fired;

    public LoadMoreScrollListener(AutoMoreRecyclerView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Upward or zero scrolls, other layout managers and lists without an adapter are all
        // ignored.
        if (fired || dy <= 0 || !(manager instanceof LinearLayoutManager) || adapter == null) {
            return;
        }
        // With 20 rows the call happens as soon as position 19 is visible.
        if (((LinearLayoutManager) manager).findLastVisibleItemPosition() >= adapter.getItemCount() - 1
                && listView.onLoadMoreListener != null) {
            // Set before the call and never cleared, so firing again needs a fresh instance.
            fired = true;
            listView.onLoadMoreListener.onLoadMore();
        }
    }
}
