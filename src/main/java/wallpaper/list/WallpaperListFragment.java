/*
 * Shows one category tab as a three-column grid of wallpapers and native ads, backed by a
 * WallpaperListViewModel that the fragment itself owns. setupRecyclerView reads the category key
 * from the arguments, starts the first load and wires up the grid, span lookup and scroll
 * listener. observeViewModel binds four LiveData streams: loading and empty drive the status page,
 * the item list replaces the adapter contents, and single-position updates swap in native ads. The
 * adapter's own items list is refilled only through these observers. Tapping a wallpaper opens the
 * detail screen with a copy of the list, and becoming visible or resuming requests ad loads.
 */
package wallpaper.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import wallpaper.AdManagerHolder;
import wallpaper.WallpaperPageHolder;
import ads.AdUnit2;
import base.BaseBindingFragment;
import app.binding.ListStatusBinding;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity;
import com.bralerix.ui.weiget.StatusPageView;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class WallpaperListFragment extends BaseBindingFragment {

    /**
     * Lets a one-argument function act as a LiveData Observer. Equality and hashing go by the
     * wrapped function, so two wrappers around the same function count as the same observer.
     */
    public static final class ObserverWrapper implements Observer, kotlin.jvm.internal.FunctionAdapter {

        private final kotlin.jvm.functions.Function1 function;

        public ObserverWrapper(kotlin.jvm.functions.Function1 function) {
            this.function = function;
        }

        @Override
        public final boolean equals(Object other) {
            // Only another Observer that is also a FunctionAdapter can be equal, and only when
            // both wrap equal functions; anything else, null included, is unequal.
            if (other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter) {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.function, ((kotlin.jvm.internal.FunctionAdapter) other).getFunctionDelegate());
            }
            return false;
        }

        @Override
        public final kotlin.Function<?> getFunctionDelegate() {
            return function;
        }

        @Override
        public final int hashCode() {
            return this.function.hashCode();
        }

        @Override
        public final void onChanged(Object value) {
            this.function.invoke(value);
        }
    }

    /**
     * Supplies this fragment as the ViewModelStoreOwner, so the view model is kept in the
     * fragment's store and not in the activity's.
     */
    private static final class FragmentProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        private final Fragment fragment;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Fragment invoke() {
            return this.fragment;
        }
    }

    /**
     * Chooses the factory used to build the view model: the owner's default factory when the owner
     * offers one and it is non-null, otherwise the fragment's own default factory.
     */
    private static final class ViewModelFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        private final Fragment fragment;
        private final kotlin.Lazy lazy;

        public ViewModelFactoryProvider(Fragment fragment, kotlin.Lazy lazy) {
            super(0);
            this.fragment = fragment;
            this.lazy = lazy;
        }

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory invoke;
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
            Fragment fragment = this.fragment;
            // Reading the lazy here resolves the owner if nothing has resolved it yet; the same
            // lazy is shared with ViewModelStoreProvider.
            ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.lazy.getValue());
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
            } else {
                hasDefaultViewModelProviderFactory = null;
            }
            if (hasDefaultViewModelProviderFactory != null && (invoke = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) != null) {
                return invoke;
            }
            // Fallback path: the owner has no default factory, or it returned null.
            ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Wraps the owner-supplying function so that the owner can be put behind a lazy and shared by
     * the store and factory providers.
     */
    private static final class ViewModelOwnerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        private final kotlin.jvm.functions.Function0 provider;

        public ViewModelOwnerProvider(kotlin.jvm.functions.Function0 function0) {
            super(0);
            this.provider = function0;
        }

        @Override
        public final Object invoke() {
            return (ViewModelStoreOwner) this.provider.invoke();
        }
    }

    /**
     * Returns the owner's ViewModelStore, where the created view model is kept and looked up again
     * on later accesses.
     */
    private static final class ViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        private final kotlin.Lazy lazy;

        public ViewModelStoreProvider(kotlin.Lazy lazy) {
            super(0);
            this.lazy = lazy;
        }

        @Override
        public final Object invoke() {
            return ((androidx.lifecycle.ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
        }
    }

    /**
     * Gives the owner's default creation extras, or CreationExtras.Empty when the owner has no
     * default factory.
     */
    private static final class CreationExtrasProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        private final kotlin.Lazy lazy;

        public CreationExtrasProvider(kotlin.Lazy lazy) {
            super(0);
            this.lazy = lazy;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.lazy.getValue());
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
            } else {
                hasDefaultViewModelProviderFactory = null;
            }
            return hasDefaultViewModelProviderFactory != null
                    ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
        }
    }

    /**
     * Set as the adapter's select listener. It receives the list the adapter passes and the tapped
     * wallpaper, then starts the detail activity with both.
     */
    private static final class DetailOpener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        final WallpaperListFragment fragment;

        public DetailOpener(WallpaperListFragment wallpaperListFragment) {
            super(2);
            this.fragment = wallpaperListFragment;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            List<? extends Object> list = (List) obj;
            Wallpaper wallpaper = (Wallpaper) obj2;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wallpaper, "item");
            // A fresh ArrayList with the same elements is handed to the intent, so the list object
            // passed in is not the one given to the detail screen.
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(list);
            WallpaperListFragment wallpaperListFragment = this.fragment;
            Companion companion = WallpaperListFragment.companion;
            Bundle arguments = wallpaperListFragment.getArguments();
            // A missing arguments bundle or tab name becomes "", so the source label is then just
            // "wallpaper_page_". With tab_name "Nature" it is "wallpaper_page_Nature".
            String string = arguments != null ? arguments.getString("tab_name") : null;
            if (string == null) {
                string = "";
            }
            WallpaperDetailNewActivity.IntentFactory intentFactory =
                    WallpaperDetailNewActivity.INTENT_FACTORY;
            Context requireContext = this.fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            this.fragment.startActivity(intentFactory.createIntent(requireContext, arrayList, wallpaper, "wallpaper_page_" + string));
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Runs when the status page's retry control is used: resets the empty flag to false and starts
     * loading again from the first page.
     */
    public static final class RetryAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        final WallpaperListFragment fragment;

        public RetryAction(WallpaperListFragment wallpaperListFragment) {
            super(0);
            this.fragment = wallpaperListFragment;
        }

        @Override
        public final Object invoke() {
            WallpaperListFragment wallpaperListFragment = this.fragment;
            Companion companion = WallpaperListFragment.companion;
            WallpaperListViewModel viewModel = wallpaperListFragment.getViewModel();
            // The flag is reset before loadInitial so that the error state shown by ErrorObserver
            // is cleared as the new load starts.
            viewModel.empty.setValue(Boolean.FALSE);
            viewModel.loadInitial();
            return kotlin.Unit.INSTANCE;
        }
    }

    public static final class Companion {
    }

    /**
     * One adapter per fragment instance. Its items list is changed directly by ListObserver and
     * AdUpdateObserver, not through the view model.
     */
    public final WallpaperAdapter adapter;
    /**
     * Resolves the view model on the first getViewModel call and returns the same instance
     * afterwards.
     */
    public final kotlin.Lazy viewModelLazy;
    public static final Companion companion = new Companion();

    public WallpaperListFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One lazy owner is shared by the store provider and the factory provider below, so both
        // read the same owner.
        kotlin.Lazy lazy = com.facebook.appevents.AppHelpers.lazy(3, new ViewModelOwnerProvider(fragmentProvider));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WallpaperListViewModel.class), new ViewModelStoreProvider(lazy), new ViewModelFactoryProvider(this, lazy));
        this.adapter = new WallpaperAdapter();
    }

    public final WallpaperListViewModel getViewModel() {
        return (WallpaperListViewModel) viewModelLazy.getValue();
    }

    /**
     * Fails with an exception when binding is null. The observers that call it are tied to the
     * view lifecycle, so they run only while a view exists.
     */
    public static final ListStatusBinding requireBinding(WallpaperListFragment wallpaperListFragment) {
        ViewBinding viewBinding = wallpaperListFragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
        return (ListStatusBinding) viewBinding;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the parent; the fragment framework adds the returned root
        // itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_wallpaper_list, viewGroup, false);
        // i always holds the id currently being looked up, so the exception below names whichever
        // view was missing.
        int i = R.id.moreRV;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
        if (recyclerView != null) {
            i = R.id.statusPage;
            StatusPageView statusPageView = (StatusPageView) ViewBindings.findChildViewById(inflate, i);
            if (statusPageView != null) {
                return new ListStatusBinding((FrameLayout) inflate, recyclerView, statusPageView);
            }
        }
        // Reached when either the grid or the status page is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void observeViewModel() {
        // Every observer here uses the view lifecycle owner, so it stops with the view and is
        // registered again when a new view is created.
        LiveData<Boolean> loadingObservable = getViewModel().loadingObservable;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final class LoadingObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            final WallpaperListFragment fragment;

            public LoadingObserver(WallpaperListFragment wallpaperListFragment) {
                super(1);
                this.fragment = wallpaperListFragment;
            }

            @Override
            public final Object invoke(Object obj) {
                Boolean bool = (Boolean) obj;
                // While loading, the grid is GONE (8) and the status page shows its loading state;
                // once loading is false, the grid is VISIBLE (0). A null value would throw when
                // unboxed.
                WallpaperListFragment.requireBinding(this.fragment).moreRV.setVisibility(!bool.booleanValue() ? 0 : 8);
                WallpaperListFragment.requireBinding(this.fragment).statusPage.setLoadingVisible(bool);
                return kotlin.Unit.INSTANCE;
            }
        }
        loadingObservable.observe(viewLifecycleOwner, new ObserverWrapper(new LoadingObserver(this)));
        LiveData<Boolean> emptyObservable = getViewModel().emptyObservable;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        final class ErrorObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            final WallpaperListFragment fragment;

            public ErrorObserver(WallpaperListFragment wallpaperListFragment) {
                super(1);
                this.fragment = wallpaperListFragment;
            }

            @Override
            public final Object invoke(Object obj) {
                // The empty flag controls the status page's error view: true shows it, false hides
                // it.
                WallpaperListFragment.requireBinding(this.fragment).statusPage.setErrorVisible((Boolean) obj);
                return kotlin.Unit.INSTANCE;
            }
        }
        emptyObservable.observe(viewLifecycleOwner2, new ObserverWrapper(new ErrorObserver(this)));
        LiveData<List<Item>> itemsObservable = getViewModel().itemsObservable;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        final class ListObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            final WallpaperListFragment fragment;

            public ListObserver(WallpaperListFragment wallpaperListFragment) {
                super(1);
                this.fragment = wallpaperListFragment;
            }

            @Override
            public final Object invoke(Object obj) {
                // Each emission replaces the adapter contents wholesale: the old items are
                // cleared, the new ones copied in and the whole grid redrawn.
                List list = (List) obj;
                WallpaperAdapter wallpaperAdapter = this.fragment.adapter;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it");
                wallpaperAdapter.getClass();
                wallpaperAdapter.items.clear();
                wallpaperAdapter.items.addAll(list);
                wallpaperAdapter.notifyDataSetChanged();
                return kotlin.Unit.INSTANCE;
            }
        }
        itemsObservable.observe(viewLifecycleOwner3, new ObserverWrapper(new ListObserver(this)));
        LiveData<kotlin.Pair<Integer, Item>> insertionObservable = getViewModel().insertionObservable;
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        final class AdUpdateObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            final WallpaperListFragment fragment;

            public AdUpdateObserver(WallpaperListFragment wallpaperListFragment) {
                super(1);
                this.fragment = wallpaperListFragment;
            }

            @Override
            public final Object invoke(Object obj) {
                // Carries a position and an item to put there; the slot is updated only in the
                // adapter's own list.
                kotlin.Pair pair2 = (kotlin.Pair) obj;
                WallpaperAdapter wallpaperAdapter = this.fragment.adapter;
                int intValue = ((Number) pair2.getFirst()).intValue();
                Item item = (Item) pair2.getSecond();
                wallpaperAdapter.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
                NativeAdItem nativeAdItem = item instanceof NativeAdItem ? (NativeAdItem) item : null;
                // Only replace a slot that already holds a native ad
                if (nativeAdItem != null) {
                    // getOrNull gives null for a position past the end, which fails the instanceof
                    // test. So a pair for position 7 in a 5-item list is ignored, just like a
                    // non-ad item.
                    if ((Item) kotlin.collections.CollectionsKt.getOrNull(wallpaperAdapter.items, intValue) instanceof NativeAdItem) {
                        wallpaperAdapter.items.set(intValue, nativeAdItem);
                        wallpaperAdapter.notifyItemChanged(intValue);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        insertionObservable.observe(viewLifecycleOwner4, new ObserverWrapper(new AdUpdateObserver(this)));
        // Both listeners are set after the observers. The retry listener reads the binding
        // directly, so this must run while the view exists.
        this.adapter.selectListener = new DetailOpener(this);
        ViewBinding viewBinding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
        ((ListStatusBinding) viewBinding).statusPage.setRetryListener(new RetryAction(this));
    }

    @Override
    public final void onVisibleChanged(boolean z) {
        if (z) {
            AdManagerHolder adManagerHolder = AdManagerHolder.INSTANCE;
            FragmentActivity requireActivity = requireActivity();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            AdUnit2.load(adManagerHolder, requireActivity, null, 2, null);
            WallpaperListViewModel viewModel = getViewModel();
            List<Item> value = viewModel.items.getValue();
            // A null list, an empty list, or one with no WallpaperItem launches nothing. Ad and
            // placeholder items are filtered out before the launch.
            if (value != null && !value.isEmpty()) {
                ArrayList arrayList = new ArrayList();
                for (Object obj : value) {
                    if (obj instanceof WallpaperItem) {
                        arrayList.add(obj);
                    }
                }
                if (!arrayList.isEmpty()) {
                    // Runs in viewModelScope, so the work is tied to the view model and not to the
                    // fragment's view.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SyncListContinuation(viewModel, arrayList, null));
                }
            }
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        WallpaperPageHolder wallpaperPageHolder = WallpaperPageHolder.INSTANCE;
        FragmentActivity requireActivity = requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        AdUnit2.load(wallpaperPageHolder, requireActivity, null, 2, null);
    }


    @Override
    public final void setupRecyclerView() {
        Bundle arguments = getArguments();
        String string = arguments != null ? arguments.getString("request_api_key") : null;
        String string2 = string != null ? string : "";
        Bundle arguments2 = getArguments();
        String string3 = arguments2 != null ? arguments2.getString("tab_name") : null;
        WallpaperListViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        // categoryId is assigned before loadInitial is called on the next line.
        viewModel.categoryId = string2;
        viewModel.loadInitial();
        // Three spans per row. WallpaperSpanLookup gives wallpaper cells one span each and every
        // other view type a whole row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new WallpaperSpanLookup(this));
        ViewBinding viewBinding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
        RecyclerView recyclerView = ((ListStatusBinding) viewBinding).moreRV;
        // The grid's own size does not depend on its contents, so adapter changes need not trigger
        // a relayout of the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(this.adapter);
        // The scroll listener handles reaching the end of the list and filling visible ad
        // placeholders once scrolling stops.
        ViewBinding viewBinding2 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding2);
        ((ListStatusBinding) viewBinding2).moreRV.addOnScrollListener(new WallpaperScrollListener(this));
    }
}
