/*
 * Handles one store page from the sticker API for AllStickersFragment. A full page of 20 keeps
 * load-more going and moves the page forward, and a shorter page ends paging and puts back the
 * bottom padding. Each page is appended to the adapter. The first non-empty page can open the
 * first group's detail screen once. On failure, the first page shows the empty state and later
 * pages show a toast.
 */
package app.sticker;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.model.Sticker2.StickerGroup;
import com.bralerix.model.Sticker2.Stickers;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.Sticker2ContentActivity;
import com.bralerix.ui.Sticker2StoreActivity;

import java.util.List;

import network.ThemeNetworkState;
import app.network.HttpResponse;
import app.util.BoardManager;

public final class StickerListCallback extends RequestManager.Callback<ResultData<Stickers>> {
    public final AllStickersFragment fragment;
    /**
     * The page number that was requested. Mode 1 is the first page and rebuilds the list.
     */
    public final int mode;

    @Override
    public final void onSuccess(HttpResponse httpResponse, ResultData<Stickers> res) {
        if (mode == 1) {
            // The first page replaces earlier content and reattaches load-more, since an earlier
            // short page may have stopped it.
            fragment.adapter.clearGroups();
            fragment.stickerList.setOnLoadMoreListener(fragment);
            fragment.setBottomPadding(0);
        }
        // A page with fewer than 20 groups is the last one. Setting page to 1 makes the next
        // reload start from the first page.
        if (res.data.stickers.size() < 20) {
            fragment.stickerList.stopLoadingMore();
            fragment.setBottomPadding(fragment.getResources().getDimensionPixelSize(R.dimen.category_bottom_btn_height));
            this.fragment.page = 1;
        } else {
            fragment.adapter.hasMore = true;
            // For example, a full response with pageNum 2 sets page to 3 for the next load-more.
            fragment.page = res.data.pageNum + 1;
        }
        List<StickerGroup> list = res.data.stickers;
        fragment.adapter.addGroups(list);
        int itemCount = res.data.stickers.size();
        // Rows are counted from the end of the data: with 40 rows after appending 20, the inserted
        // range starts at 20.
        fragment.adapter.notifyItemRangeInserted(fragment.adapter.getDataCount() - itemCount, itemCount);

        final FragmentActivity activity = fragment.getActivity();
        if (list.size() > 0 && activity instanceof Sticker2StoreActivity) {
            Sticker2StoreActivity store = (Sticker2StoreActivity) activity;
            if (store.autoOpenFirstGroup) {
                // The flag is cleared before launch, so later pages never reopen a group. Request
                // code 12288 matches the check in AllStickersFragment.onActivityResult.
                store.autoOpenFirstGroup = false;
                StickerGroup group = list.get(0);
                Intent intent = Sticker2ContentActivity.Companion.newIntent(fragment.getContext(), group,
                        fragment.adapter.installedKeys.contains(group.key));
                fragment.startActivityForResult(intent, 12288);
            }
        }
    }

    @Override
    public final void onFailure(HttpResponse httpResponse) {
        showError();
    }

    public StickerListCallback(AllStickersFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void showError() {
        // A failed first page has nothing to show, so it uses the empty state, whose button
        // retries. Later pages keep their rows, stop load-more and show a toast chosen by network
        // state.
        if (mode != 1) {
            if (fragment.stickerList != null) {
                fragment.stickerList.stopLoadingMore();
            }
            int message = !ThemeNetworkState.isNetworkAvailable(fragment.getActivity()) ? R.string.error_internet
                    : R.string.server_error_text;
            BoardManager.showToast(message);
        } else {
            fragment.showEmptyState();
        }
    }
}
