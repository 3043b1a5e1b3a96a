/*
 * Drives ad placement and end-of-list work for ThemeHomeFragment's grid. When scrolling settles it
 * walks the fully visible positions, replaces each AdPlaceholderItem with a NativeAdItem built
 * from the ad FeedNaEvent currently holds, publishes an updated copy of the view model's list,
 * then asks FeedNaEvent to load again. While scrolling it checks whether the visible rows reach
 * the end and posts a task to the list view.
 */
package app.garvorix;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ad.NativeAd;
import ads.AdUnit2;
import app.binding.StatusRecyclerBinding;
import com.bralerix.data.model.AdPlaceholderItem;
import com.bralerix.data.model.NativeAdItem;
import tracking.FeedNaEvent;

import java.util.ArrayList;
import java.util.List;

public final class ThemeScrollListener extends RecyclerView.OnScrollListener {
    public final ThemeHomeFragment fragment;

    public ThemeScrollListener(ThemeHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Events arriving while the fragment is not added are dropped before getBinding is
        // touched.
        if (this.fragment.isAdded()) {
            // 0 is the idle state, so this work happens once the scroll settles and not during
            // flings.
            if (newState == 0) {
                ThemeHomeFragment homeFragment = this.fragment;
                ThemeHomeFragment.Companion companion = ThemeHomeFragment.Companion;
                StatusRecyclerBinding statusRecyclerBinding = ThemeHomeFragment.getBinding(homeFragment);
                RecyclerView.LayoutManager layoutManager = statusRecyclerBinding.recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                    int firstCompletelyVisibleItemPosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                    int lastCompletelyVisibleItemPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                    // When nothing is fully visible both positions are -1, so the loop runs once
                    // with i = -1, fails the bounds check and stops at the end test.
                    if (firstCompletelyVisibleItemPosition <= lastCompletelyVisibleItemPosition) {
                        int i = firstCompletelyVisibleItemPosition;
                        while (true) {
                            if (i >= 0 && i < homeFragment.adapter.getItemCount()
                                    && (homeFragment.adapter.items.get(i)) instanceof AdPlaceholderItem) {
                                NativeAd nativeAd = FeedNaEvent.INSTANCE.getViewAd();
                                // The walk stops at the first placeholder for which no ad is
                                // available; the load request below still runs.
                                if (nativeAd == null) {
                                    break;
                                }
                                ThemeHomeViewModel viewModel = homeFragment.getViewModel();
                                NativeAdItem adItem = new NativeAdItem(nativeAd);
                                List items = viewModel.mutableItems.getValue();
                                if (items != null && i >= 0 && i < items.size()) {
                                    // A new list is set instead of editing the current one, so
                                    // LiveData emits a fresh value; the index is checked again
                                    // because this list may differ in size from the adapter's.
                                    List updatedItems = new ArrayList(items);
                                    updatedItems.set(i, adItem);
                                    viewModel.mutableItems.setValue(updatedItems);
                                }
                            }
                            if (i == lastCompletelyVisibleItemPosition) {
                                break;
                            }
                            ++i;
                        }
                    }
                }

                FragmentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    // Runs on every idle event while the fragment has an activity, whether or not
                    // a placeholder was filled.
                    AdUnit2.load(FeedNaEvent.INSTANCE, activity, null, 2, null);
                }
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager, so one cast covers both checked
            // types.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int visibleItemCount = linearLayoutManager.getChildCount();
            int totalItemCount = linearLayoutManager.getItemCount();
            int pastVisibleItems = linearLayoutManager.findLastVisibleItemPosition();
            // pastVisibleItems is a position, not a count: 6 visible children with last position
            // 14 in 20 items gives 20 >= 20 and triggers; the check fires on each scroll callback
            // while it holds.
            if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                RecyclerView listView = ThemeHomeFragment.getBinding(this.fragment).recyclerView;
                // Posting defers the task until after the current scroll callback returns.
                listView.post(new androidx.core.widget.UiTaskRunnable(this.fragment, 10));
            }

        }
    }
}
