/*
 * Watches the wallpaper grid's scrolling. onScrolled posts a ScrollRunnable and requests an ad
 * when the visible window reaches the end of the list. onScrollStateChanged, once scrolling stops,
 * walks the fully visible positions and puts a ready native ad into each AdPlaceholderItem slot.
 * The new item goes into the view model's list and is published through its insertion LiveData.
 * Every idle state also ends with an ad load request when the fragment still has an activity.
 */
package wallpaper.list;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import wallpaper.AdManagerHolder;
import ads.AdUnit2;
import app.binding.ListStatusBinding;
import com.bralerix.data.model.AdPlaceholderItem;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItem;
import java.util.List;
import java.util.Objects;
import ad.NativeAd;
import tasks.ScrollRunnable;

public final class WallpaperScrollListener extends RecyclerView.OnScrollListener {
    public final WallpaperListFragment fragment;

    public WallpaperScrollListener(WallpaperListFragment wallpaperListFragment) {
        this.fragment = wallpaperListFragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Any layout manager other than a grid is ignored.
        if (!(layoutManager instanceof GridLayoutManager)) {
            return;
        }
        // The end test adds the attached child count to the last visible position: with 12
        // children and position 50 visible in 60 items, 62 >= 60 triggers. It is checked on every
        // scroll callback, so it can fire many times while near the end.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        // Near the end of the list
        if (gridLayoutManager.getChildCount() + gridLayoutManager.findLastVisibleItemPosition() >= gridLayoutManager.getItemCount()) {
            // Posting defers the runnable until the RecyclerView's current pass is done; the 6 is
            // passed through unchanged.
            WallpaperListFragment.requireBinding(this.fragment).moreRV.post(new ScrollRunnable(this.fragment, 6));
            AdManagerHolder adManagerHolder = AdManagerHolder.INSTANCE;
            FragmentActivity requireActivity = this.fragment.requireActivity();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            AdUnit2.load(adManagerHolder, requireActivity, null, 2, null);
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // A detached fragment has no binding or activity to use, so nothing is done.
        if (!this.fragment.isAdded()) {
            return;
        }
        // 0 is RecyclerView.SCROLL_STATE_IDLE: the fill pass and the ad load run only after
        // scrolling stops.
        if (i == 0) {
            WallpaperListFragment wallpaperListFragment = this.fragment;
            WallpaperListFragment.Companion companion = WallpaperListFragment.companion;
            ViewBinding viewBinding = wallpaperListFragment.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
            RecyclerView.LayoutManager layoutManager = ((ListStatusBinding) viewBinding).moreRV.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                // Either position can be NO_POSITION (-1) when no item is fully visible. The
                // bounds check inside the loop skips negative positions.
                int findFirstCompletelyVisibleItemPosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                int findLastCompletelyVisibleItemPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                // Fill fully visible ad placeholders with loaded native ads
                if (findFirstCompletelyVisibleItemPosition <= findLastCompletelyVisibleItemPosition) {
                    while (true) {
                        // The position must lie inside the adapter and hold an AdPlaceholderItem;
                        // other items are stepped over.
                        if (findFirstCompletelyVisibleItemPosition >= 0 && findFirstCompletelyVisibleItemPosition < this.fragment.adapter.getItemCount() && ((Item) kotlin.collections.CollectionsKt.getOrNull(this.fragment.adapter.items, findFirstCompletelyVisibleItemPosition) instanceof AdPlaceholderItem)) {
                            NativeAd nativeAd = AdManagerHolder.INSTANCE.getNativeAd();
                            // With no native ad ready, filling stops for this pass; the remaining
                            // placeholders wait for a later idle state.
                            if (nativeAd == null) {
                                break;
                            }
                            WallpaperListViewModel viewModel = this.fragment.getViewModel();
                            NativeAdItem nativeAdItem = new NativeAdItem(nativeAd);
                            Objects.requireNonNull(viewModel);
                            List<Item> value = viewModel.items.getValue();
                            // The view model's list is changed in place at the same position, and
                            // only when that position exists there too.
                            if (value != null && findFirstCompletelyVisibleItemPosition >= 0 && findFirstCompletelyVisibleItemPosition < value.size()) {
                                value.set(findFirstCompletelyVisibleItemPosition, nativeAdItem);
                                viewModel.insertion.setValue(new kotlin.Pair<>(Integer.valueOf(findFirstCompletelyVisibleItemPosition), nativeAdItem));
                            }
                        }
                        // Ends after the last fully visible position has been handled.
                        if (findFirstCompletelyVisibleItemPosition == findLastCompletelyVisibleItemPosition) {
                            break;
                        } else {
                            findFirstCompletelyVisibleItemPosition++;
                        }
                    }
                }
            }
            // getActivity can be null here, unlike requireActivity, so the ad load is skipped
            // rather than throwing.
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                AdUnit2.load(AdManagerHolder.INSTANCE, activity, null, 2, null);
            }
        }
    }
}
