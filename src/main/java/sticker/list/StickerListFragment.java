/*
 * Shows a scrolling list of sticker packs, ad slots and a loading row, driven by a
 * StickerListViewModel scoped to this fragment. initObservers registers for shared ad events and
 * observes the view model's LiveData. These update the status page, replace or patch the adapter's
 * items, and then trigger fetchInitial. initViews wires retry, paging on scroll and the adapter's
 * ad-slot requests. Empty slots are queued in pendingAdPositions and handed out one at a time
 * through adPositionData. onAdLoaded fills the slot named by refreshIndexData.
 */
package sticker.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.ScreenTaskRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import adevents.AdEventListener;

import app.binding.StatusListBinding;
import app.state.FeedNabState;

import base.BaseBindingFragment;

import com.facebook.appevents.AppHelpers;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.ui.weiget.StatusPageView;

import java.util.List;

public final class StickerListFragment extends BaseBindingFragment {
    public static final int INITIAL_STATE;
    /**
     * A single adapter for the fragment's life. It is set on the RecyclerView in initViews and fed
     * by the items and item-update observers.
     */
    public final StickerListAdapter adapter;
    /**
     * Added to FeedNabState.instance in initObservers and removed in onDestroy. Only onAdLoaded
     * and onAdEvent do any work.
     */
    public final AdEventListener adEventListener;
    /**
     * Created on the first getViewModel call and kept in this fragment's own ViewModelStore.
     */
    public final kotlin.Lazy viewModelLazy;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Intrinsics.checkNotNull throws NullPointerException when binding is null, instead of passing
     * null on.
     */
    public static final StatusListBinding requireBinding(StickerListFragment stickerListFragment) {
        ViewBinding viewBinding = stickerListFragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
        return (StatusListBinding) viewBinding;
    }

    /**
     * The owner chain resolves to this fragment: FragmentProvider returns it, OwnerProvider casts
     * it, and the lazy keeps it. Both the store and the factory are read from that owner.
     */
    public StickerListFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        kotlin.Lazy ownerLazy = AppHelpers.lazy(3, new OwnerProvider(fragmentProvider));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StickerListViewModel.class), new ViewModelStoreProvider(ownerLazy), new FactoryProvider(this, ownerLazy));
        this.adapter = new StickerListAdapter();
        this.adEventListener = new AdEventListener() {
            @Override
            public final void onAdLoaded(String oid) {
                // oid is ignored. The loaded ad goes to whatever slot refreshIndexData names at
                // that moment, and without a value nothing is filled.
                LiveData refreshIndexData = getViewModel().refreshIndexData;
                if (refreshIndexData != null) {
                    Number value = (Integer) refreshIndexData.getValue();
                    if (value != null) {
                        int index = value.intValue();
                        getViewModel().fillAd(index);
                    }
                }
            }

            @Override
            public final void onAdEvent(String event, String detail) {
                AdEventListener.defaults.handleAdEvent(event, detail);
            }

            @Override
            public final void onAdClicked(String oid) {
            }

            @Override
            public final void onAdClosed(String oid) {
            }

            @Override
            public final void onAdShown(String oid) {
            }

            @Override
            public final void onAdImpression(String oid) {
            }

            @Override
            public final void onAdLoadFailed(String oid, String error) {
            }
        };
    }

    public final StickerListViewModel getViewModel() {
        return (StickerListViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_sticker_list, viewGroup, false);
        // viewId is reassigned before each lookup, so the thrown message names the first missing
        // view. For example, it names statusView when rvList exists but statusView does not.
        int viewId = R.id.rvList;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, viewId);
        if (recyclerView != null) {
            viewId = R.id.statusView;
            StatusPageView statusPageView = (StatusPageView) ViewBindings.findChildViewById(inflate, viewId);
            if (statusPageView != null) {
                return new StatusListBinding((ConstraintLayout) inflate, recyclerView, statusPageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    /**
     * Every LiveData observer here is bound to the view lifecycle owner, so it stops with the
     * view. The ad listener instead lives until onDestroy.
     */
    @Override
    public final void initObservers() {
        FeedNabState.instance.addListener(this.adEventListener);
        final class LoadingStateCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public LoadingStateCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Boolean visible = (Boolean) o;
                requireBinding(StickerListFragment.this).statusPage.setLoadingVisible(visible);
                return kotlin.Unit.INSTANCE;
            }
        }
        getViewModel().loadingStateData.observe(getViewLifecycleOwner(), new LambdaObserver(new LoadingStateCallback()));
        final class EmptyStateCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public EmptyStateCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Boolean visible = (Boolean) o;
                requireBinding(StickerListFragment.this).statusPage.setErrorVisible(visible);
                return kotlin.Unit.INSTANCE;
            }
        }
        // emptyStateData drives the status page's error view.
        getViewModel().emptyStateData.observe(getViewLifecycleOwner(), new LambdaObserver(new EmptyStateCallback()));
        final class RefreshIndexCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public RefreshIndexCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // A null index is ignored. Otherwise StickerAdSlotTask is posted on the root view
                // with the index, so it runs after this callback returns.
                Integer index = (Integer) o;
                BaseBindingFragment fragment = StickerListFragment.this;
                if (index != null) {
                    int intValue = index;
                    ViewBinding viewBinding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
                    ((StatusListBinding) viewBinding).root.post(new y3.StickerAdSlotTask(fragment, intValue, 1));
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        getViewModel().refreshIndexData.observe(getViewLifecycleOwner(), new LambdaObserver(new RefreshIndexCallback()));
        final class ItemsCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public ItemsCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                List list = (List) o;
                StickerListAdapter listAdapter = StickerListFragment.this.adapter;
                // Replaces the whole list and rebinds every row. This reports each empty ad slot
                // again; the queue drops positions that are already waiting.
                listAdapter.items.clear();
                listAdapter.items.addAll(list);
                listAdapter.notifyDataSetChanged();
                return kotlin.Unit.INSTANCE;
            }
        }
        getViewModel().itemsLiveData.observe(getViewLifecycleOwner(), new LambdaObserver(new ItemsCallback()));
        final class ItemUpdateCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public ItemUpdateCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                kotlin.Pair pair = (kotlin.Pair) o;
                StickerListAdapter listAdapter = StickerListFragment.this.adapter;
                int position = ((Number) pair.getFirst()).intValue();
                StickerAdViewItem adItem = (StickerAdViewItem) pair.getSecond();
                // Out-of-range positions are dropped. With 5 items, position 5 or -1 changes
                // nothing. An in-range position replaces only that entry and rebinds only that
                // row.
                if (position >= 0 && position < listAdapter.items.size()) {
                    listAdapter.items.set(position, adItem);
                    listAdapter.notifyItemChanged(position);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        getViewModel().itemUpdateData.observe(getViewLifecycleOwner(), new LambdaObserver(new ItemUpdateCallback()));
        getViewModel().fetchInitial();
    }

    /**
     * Wires retry to fetchInitial and attaches the adapter with a vertical LinearLayoutManager. It
     * also adds paging on scroll and routes ad-slot requests into the view model.
     */
    @Override
    public final void initViews() {
        final class RetryCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public RetryCallback() {
                super(0);
            }

            @Override
            public final Object invoke() {
                getViewModel().fetchInitial();
                return kotlin.Unit.INSTANCE;
            }
        }
        ((StatusListBinding) this.binding).statusPage.setRetryListener(new RetryCallback());
        ((StatusListBinding) this.binding).recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        ((StatusListBinding) this.binding).recyclerView.setAdapter(this.adapter);
        ((StatusListBinding) this.binding).recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public final LinearLayoutManager layoutManager;

            {
                RecyclerView.LayoutManager manager = ((StatusListBinding) StickerListFragment.this.binding).recyclerView.getLayoutManager();
                // The layout manager is read once, when the listener is created. setLayoutManager
                // must therefore stay before addOnScrollListener, or this field is null and paging
                // never fires.
                layoutManager = manager instanceof LinearLayoutManager ? (LinearLayoutManager) manager : null;
            }

            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = layoutManager;
                if (manager == null) {
                    return;
                }
                // Load more when scrolling down close to the end of the list
                if (manager.getItemCount() - manager.findLastVisibleItemPosition() <= 3 && dy > 0) {
                    // For example, with 20 items, last visible position 17 leaves 3 and triggers,
                    // while 16 leaves 4 and does not. Upward scrolls never trigger. isLoadingMore
                    // suppresses the post while a page loads, and the work is posted rather than
                    // run inside the scroll callback.
                    if (!getViewModel().isLoadingMore) {
                        recyclerView.post(new ScreenTaskRunnable(StickerListFragment.this, 6));
                    }
                }
            }
        });
        this.adapter.adRequestListener = new StickerListAdapter.OnAdRequestListener() {
            @Override
            public final void onAdRequested(int position) {
                StickerListViewModel viewModel = getViewModel();
                // Queue the position once; start with it if no request is running
                if (!viewModel.pendingAdPositions.contains(position)) {
                    viewModel.pendingAdPositions.offerLast(position);
                }
                // A null adPositionData means no slot is being filled, so the head of the queue is
                // published. For example, slots 4 then 9 reported while idle give adPositionData 4
                // and a queue of [9]. Slot 9 waits while adPositionData stays non-null.
                if (viewModel.adPositionData.getValue() == null && !viewModel.pendingAdPositions.isEmpty()) {
                    viewModel.adPositionData.setValue(viewModel.pendingAdPositions.pollFirst());
                }
            }
        };
    }

    /** A pack deleted in my downloads loses its "Added" mark here. */
    private final android.content.BroadcastReceiver stickerRemovedReceiver = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            // Any broadcast on this action re-runs the added-mark refresh.
            onPageShow();
        }
    };

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the receiver follows the
        // fragment rather than its view and still reacts while the view is gone.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
                stickerRemovedReceiver, new android.content.IntentFilter("com.ikeyboard.theme.simple.chat.sticker_removed"));
    }

    /** Marks the added packs again, as onResume does, when the store tab shows this page again. */
    public final void onPageShow() {
        // Nothing happens before the first items arrive. toList hands updateStickerList a copy
        // rather than the LiveData's own list.
        List<StickerListItem> value = getViewModel().itemsLiveData.getValue();
        if (value != null) {
            getViewModel().updateStickerList(kotlin.collections.CollectionsKt.toList(value));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // requireContext needs the fragment still attached, which holds during onDestroy.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(stickerRemovedReceiver);
        FeedNabState.instance.removeListener(this.adEventListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        StickerListViewModel viewModel = getViewModel();
        List<StickerListItem> value = viewModel.itemsLiveData.getValue();
        if (value != null) {
            // Same refresh as onPageShow, run on every resume, so a current copy of the items
            // reaches updateStickerList.
            List list = kotlin.collections.CollectionsKt.toList(value);
            viewModel.updateStickerList(list);
        }
    }
}
