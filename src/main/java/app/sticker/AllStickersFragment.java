/*
 * Shows the full sticker store as a paged list. On start, a StickerManager load task reads the
 * groups already added; when they arrive they are marked in the adapter, and reload asks the
 * sticker API for store pages of 20. StickerListCallback then appends each page and moves the page
 * field forward. Load-more scrolling calls reload again. Results from the detail screen, item
 * clicks and local broadcasts all mark groups as added in the adapter.
 */
package app.sticker;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.model.Sticker2.StickerGroup;
import com.bralerix.model.Sticker2.Stickers;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.widget.AutoMoreRecyclerView;
import com.bralerix.widget.LoadMoreScrollListener;
import com.bralerix.widget.WrapLinearLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import network.ThemeNetworkState;
import event.EventMsg;
import app.manager.StickerManager;
import app.network.ThemeCall;
import input.SettingsManager;
import app.ui.listeners.StickerActionListener;

public class AllStickersFragment extends StickerListFragment implements StickerManager.LoadCallback,
        AutoMoreRecyclerView.OnLoadMoreListener, StickerActionListener {

    public AllStickersAdapter adapter;
    public StickerManager.LoadTask loadTask;
    /**
     * Next page to request. It is 0 before any fetch, becomes pageNum + 1 after a full page, and
     * goes back to 1 after a short page, so the next reload starts the list over.
     */
    public int page = 0;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 12288, the code used to open the group detail screen, and only
        // when the result code is 32768.
        if (requestCode == 12288 && resultCode == 32768) {
            final StickerGroup group = data.getParcelableExtra("group");
            if (group == null) {
                return;
            }

            // The adapter is updated at once, but the broadcast to other sticker lists is posted
            // 300 ms later, and it is skipped when no handler is set.
            adapter.markAdded(group);

            StickerAddRunnable r = new StickerAddRunnable(this, group);
            long delay = 300;

            if (handler != null) {
                handler.postDelayed(r, delay);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsg event) {
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            return;
        }

        // Only events of type 45 are handled.
        if (event.type != 45) {
            return;
        }

        // Page 1 is set only after a short last page, so there is nothing more to load; a missing
        // list or no network also ends the handler.
        if (page == 1 || stickerList == null || !ThemeNetworkState.isNetworkAvailable(getActivity())) {
            return;
        }

        // replace the load-more scroll listener with a fresh one
        AutoMoreRecyclerView listView = stickerList.autoMoreRecyclerView;
        LoadMoreScrollListener oldListener = listView.loadMoreScrollListener;
        if (oldListener != null) {
            listView.removeOnScrollListener(oldListener);
        }
        // Installs a new scroll listener so load-more can fire again. The old one is removed first
        // so two listeners never drive the same list.
        listView.addOnScrollListener(listView.loadMoreScrollListener = new LoadMoreScrollListener(listView));
    }

    @Override
    public final void onGroupRemoved(StickerGroup group) {
        adapter.removeGroup(group);
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void onGroupsLoaded(List res) {
        // The loaded groups become the manager's group set and the adapter's added set before the
        // first store page is requested, so rows can show their added state.
        StickerManager.getInstance().setGroups(res);
        adapter.setAddedGroups(res);
        reload();
    }

    @Override
    public final void onLoadMore() {
        reload();
    }

    @Override
    public final void onStickerClicked(StickerGroup group) {
        // The base method clears a stored preference. The broadcast also reaches this fragment's
        // own receiver, which marks the group a second time.
        super.onStickerClicked(group);
        adapter.markAdded(group);
        broadcastStickerAdded(group);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sticker2_all_fragment_list_layout, container, false);
    }

    @Override
    public final void onDestroy() {
        if (loadTask != null) {
            // Cancelling the AsyncTask keeps its result from reaching onGroupsLoaded after the
            // fragment is destroyed.
            loadTask.cancel(true);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebinds every row when the list is not empty, so added states changed while the fragment
        // was paused are drawn again.
        if (adapter != null && adapter.getItemCount() > 0) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Each start cancels the earlier load task, so only the newest one delivers groups. The
        // task runs on the shared thread pool instead of the serial executor.
        if (loadTask != null) {
            loadTask.cancel(true);
        }

        loadTask = new StickerManager.LoadTask(getContext(), this);
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public final void onStickerAdded(StickerGroup group) {
        adapter.markAdded(group);
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new AllStickersAdapter(getContext(), this);
        WrapLinearLayoutManager linearLayoutManger
                = new WrapLinearLayoutManager(getContext());
        // Removes the bottom padding that the base onViewCreated added; the callback adds it back
        // after the last page.
        setBottomPadding(0);
        stickerList.setLayoutManager(linearLayoutManger);
        stickerList.setAdapter(adapter);
        // Scrolling near the end calls onLoadMore, which calls reload.
        stickerList.setOnLoadMoreListener(this);
    }

    @Override
    public final String getPageName() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Falls back to the store-wide page name when no argument is given.
            return bundle.getString("page_name", "sticker2_store_all");
        }

        return "sticker2_store_all";
    }

    @Override
    public final void reload() {
        // Page 0 becomes 1. The page number is also passed to the callback as its mode, so page 1
        // clears the list while page 3, for example, appends to it.
        int page = Math.max(this.page, 1);
        stickerList.showProgress();

        String lang = SettingsManager.instance.getLocale().getLanguage();

        ThemeCall<ResultData<Stickers>> call = RequestManager.getInstance().getStickerApi().fetchStickers(page, 20, lang);
        StickerListCallback callback = new StickerListCallback(this, page);
        call.enqueue(callback);
        addRequest(call);
    }
}
