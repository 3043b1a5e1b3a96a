/*
 * Watches the result screen's grid to swap in native ads and to react near the list end. When
 * scrolling stops, it walks the completely visible positions and replaces each ad placeholder in
 * the activity's items with a native ad taken from the shared NativeAdManager. It notifies the
 * adapter of each change, then requests more ads. While scrolling, once the end is close, it posts
 * a runnable to the recycler view and also requests ads.
 */
package app.wallpaper.result;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BindingActivity;

import com.bralerix.data.model.AdPlaceholderItem;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.ui.result.WallpaperResultActivity;

import kotlin.collections.CollectionsKt;

import ad.NativeAd;

import ads.NativeAdManager;

import app.binding.RecyclerLayoutBinding;

import ads.AdUnit2;

public final class ResultScrollListener extends RecyclerView.OnScrollListener {
    public final WallpaperResultActivity activity;

    public ResultScrollListener(WallpaperResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Once the activity is finishing, its items and adapter are not touched.
        if (activity.isFinishing()) {
            return;
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            WallpaperResultActivity resultActivity = activity;
            RecyclerView.LayoutManager layoutManager =
                    ((RecyclerLayoutBinding) resultActivity.getBinding()).recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                int firstCompletelyVisiblePosition =
                        gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                int lastCompletelyVisiblePosition =
                        gridLayoutManager.findLastCompletelyVisibleItemPosition();
                // With nothing fully visible, both positions are -1. The check then passes,
                // getOrNull returns null for -1 and the loop breaks at once without replacing
                // anything.
                if (firstCompletelyVisiblePosition <= lastCompletelyVisiblePosition) {
                    // Replace visible ad placeholders with loaded native ads
                    while (true) {
                        Item item =
                                (Item) CollectionsKt.getOrNull(
                                        resultActivity.items, firstCompletelyVisiblePosition);
                        if (item instanceof AdPlaceholderItem) {
                            NativeAd nativeAd = NativeAdManager.instance.takeNativeAd();
                            // The loop stops at the first placeholder that cannot be filled, so
                            // later visible placeholders wait for a following idle state.
                            if (nativeAd == null) {
                                break;
                            }
                            resultActivity.items.set(
                                    firstCompletelyVisiblePosition, new NativeAdItem(nativeAd));
                            RecyclerView.Adapter adapter = resultActivity.wallpaperAdapter;
                            if (adapter == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
                                throw null;
                            }
                            adapter.notifyItemChanged(firstCompletelyVisiblePosition);
                        }
                        if (firstCompletelyVisiblePosition == lastCompletelyVisiblePosition) {
                            break;
                        }
                        firstCompletelyVisiblePosition++;
                    }
                }
            }
            // Ads are requested on every idle state, even when the loop stopped for lack of a
            // loaded ad.
            AdUnit2.load(NativeAdManager.instance, activity, null, 2, null);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager gridLayout = (GridLayoutManager) layoutManager;
        // Near-end test: with span count 2, 6 children and last visible position 40, the sum is 4
        // + 46 = 50, so the branch runs whenever there are 50 items or fewer.
        if (gridLayout.getSpanCount() * 2
                + (gridLayout.getChildCount() + gridLayout.findLastVisibleItemPosition())
                >= gridLayout.getItemCount()) {
            // The runnable is queued on the recycler view rather than run inside this callback,
            // and it may be posted again on every scroll event while the end stays close.
            BindingActivity bindingActivity = activity;
            WallpaperResultActivity.Companion companion = WallpaperResultActivity.Companion;
            ((RecyclerLayoutBinding) bindingActivity.getBinding()).recyclerView
                    .post(new androidx.activity.WallpaperResultRunnable(activity,7));
            AdUnit2.load(NativeAdManager.instance, activity, null, 2, null);
        }
    }
}
