/*
 * Holds a wallpaper detail list as LiveData and fills its ad slot once a native ad becomes
 * available. When the ad manager reports a ready ad, NativeAdCallback copies the current list. It
 * replaces the first AdPlaceholderItem with a NativeAdItem and publishes the copy. onCleared
 * removes that callback from AdManagerHolder, so later ad events stop reaching the list.
 */
package app.detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import wallpaper.AdManagerHolder;
import adevents.AdEventListener;
import ad.NativeAd;

import com.bralerix.data.model.AdPlaceholderItem;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.wallpaper.Wallpaper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperDetailViewModel extends ViewModel {
    public boolean isRefreshing;
    public boolean hasMore = true;
    public final MutableLiveData<List<Item>> itemsData = new MutableLiveData();
    /**
     * items is the same LiveData object as itemsData, exposed raw-typed, so observing either sees
     * the same values.
     */
    public final MutableLiveData items = itemsData;
    public boolean isAdRegistered;
    public final MutableLiveData<Boolean> emptyState = new MutableLiveData();
    /**
     * emptyStateData is the same object as emptyState, not a separate LiveData.
     */
    public final MutableLiveData emptyStateData = emptyState;
    public int page;
    public Wallpaper wallpaper;
    public final NativeAdCallback adListener = new NativeAdCallback(this);
    public boolean isLoadingMore;

    @Override
    public final void onCleared() {
        // Removes the listener so ad events after clearing no longer reach this ViewModel.
        AdManagerHolder.INSTANCE.removeListener(adListener);
        isAdRegistered = false;
        super.onCleared();
    }

    public final class NativeAdCallback implements AdEventListener {
        public final WallpaperDetailViewModel viewModel;

        public NativeAdCallback(WallpaperDetailViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public final void onAdImpression(String str, String str2) {
            // Impressions are forwarded to the shared AdEventDispatcher. The other events only
            // check that their id is non-null.
            AdEventListener.AdEventDispatcher.onAdImpression(str, str2);
        }

        @Override
        public final void onAdOpened(String oid) {
            Intrinsics.checkNotNullParameter(oid, "oid");
        }

        @Override
        public final void onAdClosed(String oid) {
            Intrinsics.checkNotNullParameter(oid, "oid");
        }

        @Override
        public final void onAdFailed(String oid) {
            Intrinsics.checkNotNullParameter(oid, "oid");
        }

        @Override
        public final void onNativeAdReady(String oid) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            WallpaperDetailViewModel wallpaperDetailViewModel = viewModel;
            // Until some list has been published there is no slot to fill, so a ready ad is
            // ignored.
            List value = wallpaperDetailViewModel.itemsData.getValue();
            if (value == null) {
                return;
            }
            // Only fill the placeholder when the list holds no native ad yet
            boolean z = false;
            // The list may hold at most one native ad. If any NativeAdItem is already present, the
            // new ad is left unused. An empty list counts as having none, but it also has no
            // placeholder, so it is only republished unchanged.
            if (!value.isEmpty()) {
                Iterator it = value.iterator();
                int i = 0;
                while (it.hasNext()) {
                    // Counts NativeAdItem entries. throwCountOverflow is reached only if the count
                    // wraps past Integer.MAX_VALUE.
                    if (((Item) it.next()) instanceof NativeAdItem && (i = i + 1) < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
                z = i > 0;
            }
            if (z) {
                return;
            }
            // Works on a copy, so the list held by the LiveData is never changed in place and
            // observers receive a new instance.
            List<Item> mutableList = CollectionsKt.toMutableList(value);
            NativeAd it = AdManagerHolder.INSTANCE.getNativeAd();
            // If the manager hands back no ad, nothing is published.
            if (it == null) {
                return;
            }
            AdPlaceholderItem adPlaceholderItem = AdPlaceholderItem.INSTANCE;
            ArrayList arrayList = (ArrayList) mutableList;
            int indexOf = arrayList.indexOf(adPlaceholderItem);
            // Only the first placeholder is replaced. With none present, the unchanged copy is
            // still posted.
            if (indexOf != -1) {
                arrayList.set(indexOf, new NativeAdItem(it));
            }
            // LiveData.setValue must run on the main thread, so this callback throws if it is
            // delivered on another thread.
            wallpaperDetailViewModel.itemsData.setValue(mutableList);
        }

        @Override
        public final void onAdDismissed(String oid) {
            Intrinsics.checkNotNullParameter(oid, "oid");
        }

        @Override
        public final void onAdError(String oid, String error) {
            Intrinsics.checkNotNullParameter(oid, "oid");
        }
    }
}
