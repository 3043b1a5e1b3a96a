/*
 * Screen listing the user's saved wallpapers in a three-column grid, with an ad slot and an
 * empty-state layout. The constructor wires a lazily created WallpaperManagerViewModel whose store
 * and factory come from one owner Lazy. observeData subscribes to the view model's emptyView and
 * wallpapersView with the view lifecycle, toggling the empty layout and copying each list into the
 * adapter. onStart asks the view model to fetch, and initView sets every item's delete flag and
 * republishes the wallpapers value. Delete taps go through WallpaperRemovedHandler, which writes
 * the view model's wallpapers and isEmpty values.
 */
package wallpaper.manager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ads.ViewAdUnit;

import base.BaseBindingFragment;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.data.model.wallpaper.WallpaperManagerItem;


import app.binding.PanelListBinding;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import placements.AdPlacements;

public final class WallpaperManagerFragment extends BaseBindingFragment {
    /**
     * The adapter is created once per fragment instance and set on each new RecyclerView, so its
     * items outlive view recreation.
     */
    public final ManagerAdapter adapter;
    /**
     * The view model is resolved on the first getViewModel call, not at construction.
     */
    public final Lazy viewModelLazy;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Adapter subclass that keeps a reference to the hosting fragment.
     */
    public final class ManagerAdapter extends WallpaperManagerAdapter {
        /**
         * Captures the enclosing fragment so that ItemClickListener and WallpaperRemovedHandler,
         * which only receive the adapter, can reach the activity and the view model.
         */
        public final WallpaperManagerFragment fragment = WallpaperManagerFragment.this;
    }

    public WallpaperManagerFragment() {
        // Chain: FragmentProvider returns this fragment, OwnerProvider casts it to
        // ViewModelStoreOwner, and the lazy wraps that. The same lazy feeds both the store
        // provider and the factory provider, so they agree on one owner.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Lazy lazy = com.facebook.appevents.AppHelpers.lazy(3, new OwnerProvider(fragmentProvider));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WallpaperManagerViewModel.class), new ViewModelStoreProvider(lazy), new ViewModelFactoryProvider(this, lazy));
        this.adapter = new ManagerAdapter();
    }

    /**
     * Each call reads the same Lazy, so repeated calls give the same view model instance.
     */
    public final WallpaperManagerViewModel getViewModel() {
        return (WallpaperManagerViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Inflates the screen without attaching it and checks each required child in turn, updating id
     * before each lookup so the error names the first missing view. tvFindMore must exist but is
     * not kept in the binding.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.fragment_wallpaper_management, group, false);
        int id = R.id.adContainer;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adContainer);
        if (adContainer != null) {
            id = R.id.llEmpty;
            LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llEmpty);
            if (emptyLayout != null) {
                id = R.id.llFindMore;
                LinearLayout findMoreLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llFindMore);
                if (findMoreLayout != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                    if (recyclerView != null) {
                        id = R.id.tvFindMore;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvFindMore) != null) {
                            return new PanelListBinding((ConstraintLayout) view, adContainer, emptyLayout, findMoreLayout, recyclerView);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shows the wallpaper-manager ad unit in the binding's container layout each time this runs,
     * then registers both observers.
     */
    @Override
    public final void observeData() {
        ViewAdUnit adUnit = AdPlacements.wallpaperManager;
        ViewBinding t = this.binding;
        FrameLayout frameLayout = ((PanelListBinding) t).containerLayout;
        FragmentActivity requireActivity = requireActivity();
        adUnit.showInto(frameLayout, requireActivity);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, and
        // stops observers from piling up across view recreations.
        LiveData liveData = getViewModel().emptyView;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final class EmptyStateObserver extends Lambda implements Function1 {
            EmptyStateObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // emptyView is expected to carry non-null Booleans, because unboxing a null would
                // throw.
                Boolean isEmpty = (Boolean) o;
                int index = DEFAULT_INDEX;
                ViewBinding t = WallpaperManagerFragment.this.binding;
                View emptyLayout = ((PanelListBinding) t).topLayout;
                // true shows the empty layout and false removes it from the layout with GONE.
                emptyLayout.setVisibility(isEmpty.booleanValue() ? 0 : 8);
                return Unit.INSTANCE;
            }
        }
        EmptyStateObserver emptyStateObserver = new EmptyStateObserver();
        liveData.observe(viewLifecycleOwner, new LiveDataObserver(emptyStateObserver));
        LiveData liveData2 = getViewModel().wallpapersView;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        final class WallpaperListObserver extends Lambda implements Function1 {
            WallpaperListObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // Replaces the adapter's whole list with the emitted one and redraws every cell,
                // so an empty list leaves the grid blank. addAll copies the references, so later
                // changes to the emitted list reach the adapter only when that list is posted
                // again.
                List list = (List) o;
                WallpaperManagerAdapter wallpaperManagerAdapter = WallpaperManagerFragment.this.adapter;
                wallpaperManagerAdapter.items.clear();
                wallpaperManagerAdapter.items.addAll(list);
                wallpaperManagerAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
        }
        WallpaperListObserver wallpaperListObserver = new WallpaperListObserver();
        liveData2.observe(viewLifecycleOwner2, new LiveDataObserver(wallpaperListObserver));
    }

    @Override
    public final void initView(boolean z) {
        // Sets the delete flag on every current item in place, then sets the same list again so
        // that LiveData notifies its observers. setValue must run on the main thread, and a null
        // value, meaning nothing is loaded yet, does nothing.
        WallpaperManagerViewModel viewModel = getViewModel();
        List<WallpaperManagerItem> value = viewModel.wallpapers.getValue();
        if (value != null) {
            for (WallpaperManagerItem item : value) {
                item.setHasDelete(z);
            }
            viewModel.wallpapers.setValue(value);
        }
    }

    @Override
    public final void setupViews() {
        ViewBinding t = this.binding;
        RecyclerView recyclerView = ((PanelListBinding) t).recyclerView;
        // Three columns; setHasFixedSize tells RecyclerView that item changes don't resize the
        // list itself.
        recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.adapter);
        ViewBinding t2 = this.binding;
        ((PanelListBinding) t2).bottomLayout.setOnClickListener(new com.google.android.material.search.CloseOrShowTabClickListener(this, 3));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        // Fragment requires the super call; skipping it throws SuperNotCalledException.
        super.onStart();
        WallpaperManagerViewModel viewModel = getViewModel();
        // Loads the saved wallpapers on every start, in the view model's scope. It is not
        // cancelled by view recreation, only when the view model is cleared.
        viewModel.fetchWallpapers();
    }
}
