/*
 * Shows one tab of theme cards as a two-column grid backed by ThemeHomeViewModel. The constructor
 * sets up a view model scoped to this fragment. setupViews reads the tab's arguments, hands the
 * request key to the view model and starts loading, then wires the grid, its span lookup and the
 * scroll listener. setupListeners mirrors the view model's loading, error and item LiveData onto
 * the status page and adapter, opens the detail screen with an analytics event on card clicks and
 * reloads on retry. onResume logs a tab-show event.
 */
package app.garvorix;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.analytics.ReportHelper;
import base.BaseBindingFragment;
import app.binding.StatusRecyclerBinding;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.ui.themes.detail.ThemeDetailIntents;
import com.bralerix.ui.weiget.StatusPageView;
import tracking.EventParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import analytics.Analytics;
import themelist.adapter.ThemeListAdapter;
import kotlin.jvm.internal.Reflection;

import java.util.List;

public final class ThemeHomeFragment extends BaseBindingFragment {

    public static final Companion Companion = new Companion();

    /**
     * Resolves ThemeHomeViewModel on first getValue and caches it; the view model lives in this
     * fragment's own store.
     */
    public final kotlin.Lazy viewModelLazy;

    /**
     * Tab title taken from the arguments, empty until setupViews runs; reused in the detail intent
     * and in every analytics event.
     */
    public String tabName = "";

    /**
     * Single adapter whose items list is also read by the span lookup and the scroll listener, so
     * all of them see the same list.
     */
    public final ThemeListAdapter adapter = new ThemeListAdapter();

    public ThemeHomeFragment() {
        // The owner producer returns this fragment, so the store and factory lambdas resolve
        // against the fragment itself; NONE means the lazy is not synchronized for use across
        // threads.
        kotlin.Lazy lazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerLambda(
                new FragmentProviderLambda(this)));
        // Arguments are the target class, the store taken from the owner, and a factory that
        // prefers the owner's default factory and falls back to the fragment's.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ThemeHomeViewModel.class),
                new ViewModelStoreLambda(lazy),
                new ViewModelFactoryLambda(this, lazy));
    }

    /**
     * Unwraps the base-class binding as StatusRecyclerBinding; throws if the binding field is
     * null.
     */
    public static final StatusRecyclerBinding getBinding(ThemeHomeFragment fragment) {
        ViewBinding binding = fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        return (StatusRecyclerBinding) binding;
    }

    public final ThemeHomeViewModel getViewModel() {
        return (ThemeHomeViewModel) viewModelLazy.getValue();
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_theme_home, container, false);
        // viewId tracks the view currently being looked up, so when a lookup fails the exception
        // names that missing view's resource.
        int viewId = R.id.recyclerList;
        RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, viewId);
        if (recyclerList != null) {
            viewId = R.id.statusPage;
            StatusPageView statusPage = ViewBindings.findChildViewById(rootView, viewId);
            if (statusPage != null) {
                // Reached only when both children were found; the root view is cast to
                // FrameLayout.
                return new StatusRecyclerBinding((FrameLayout) rootView,
                        recyclerList, statusPage);
            }
        }
        String s = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    @Override
    public final void setupViews() {
        BaseBundle bundle = getArguments();
        // Missing arguments or a missing key leave the request key as the empty string rather than
        // null.
        String apiKey = "";
        String key;
        if (bundle != null) {
            key = bundle.getString("request_api_key");
        } else {
            key = null;
        }
        if (key == null) {
            key = apiKey;
        }
        bundle = getArguments();
        if (bundle != null) {
            // apiKey is reused here for the tab name, which likewise falls back to the empty
            // string.
            apiKey = bundle.getString("tab_name");
        }
        if (apiKey == null) {
            apiKey = "";
        }
        this.tabName = apiKey;
        ThemeHomeViewModel viewModel = getViewModel();
        viewModel.requestApiKey = key;
        viewModel.load();

        StatusRecyclerBinding binding = getBinding(this);
        RecyclerView recyclerView = binding.recyclerView;
        // Two spans, orientation 1 (vertical), not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 2, 1, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.adapter);
        // The manager is read back from the view and type-checked, so span setup is skipped if
        // anything other than a GridLayoutManager is installed.
        RecyclerView.LayoutManager layoutManagerNullable = getBinding(this).recyclerView.getLayoutManager();
        if (!(layoutManagerNullable instanceof GridLayoutManager)) {
            layoutManagerNullable = null;
        }
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManagerNullable;
        if (gridLayoutManager != null) {
            gridLayoutManager.setSpanCount(2);
            // ThemePageItem cards take one of the two spans and every other item fills the full
            // row.
            gridLayoutManager.setSpanSizeLookup(new ThemePageSpanSizeLookup(this));
        }
        // The scroll listener swaps ad placeholders for loaded ads when scrolling stops and posts
        // a task once the end of the list is reached.
        getBinding(this).recyclerView.addOnScrollListener(new ThemeScrollListener(this));
    }

    @Override
    public final void setupListeners() {
        // Every observer below is bound to the view lifecycle owner, so updates stop once the view
        // is destroyed.
        LiveData liveData = getViewModel().loading;
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        final class LoadingObserver extends kotlin.jvm.internal.Lambda implements Function1 {
            LoadingObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                Boolean isLoading = (Boolean) value;
                RecyclerView recyclerView = getBinding(ThemeHomeFragment.this).recyclerView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerList");
                // While loading, the grid is removed from layout (GONE, not just invisible) and
                // the status page shows its loading state; when loading ends the grid returns.
                int visibleSet = isLoading ? View.GONE : View.VISIBLE;
                recyclerView.setVisibility(visibleSet);
                StatusPageView statusPage = getBinding(ThemeHomeFragment.this).statusPage;
                statusPage.setLoadingVisible(isLoading);
                return Unit.INSTANCE;
            }
        }
        LoadingObserver observer = new LoadingObserver();
        ObserverFunctionWrapper wrappedObserver = new ObserverFunctionWrapper(observer);
        liveData.observe(lifecycleOwner, wrappedObserver);
        LiveData errorVisibleLiveData = getViewModel().errorVisible;
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        final class ErrorObserver extends kotlin.jvm.internal.Lambda implements Function1 {
            ErrorObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                Boolean visible = (Boolean) value;
                StatusPageView statusPage = getBinding(ThemeHomeFragment.this).statusPage;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(visible, "isVisible");
                statusPage.setErrorVisible(visible);
                return Unit.INSTANCE;
            }
        }
        ErrorObserver errorObserver = new ErrorObserver();
        ObserverFunctionWrapper observerErrorWrapper = new ObserverFunctionWrapper(errorObserver);
        errorVisibleLiveData.observe(viewLifecycleOwner, observerErrorWrapper);
        LiveData items = getViewModel().items;
        LifecycleOwner owner = getViewLifecycleOwner();
        final class ItemsObserver extends kotlin.jvm.internal.Lambda implements Function1 {
            ItemsObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                List items = (List) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(items, "it");
                ThemeListAdapter listAdapter = ThemeHomeFragment.this.adapter;
                // The adapter list is replaced wholesale and fully redrawn, so each emission must
                // carry the complete list rather than a change.
                listAdapter.items.clear();
                listAdapter.items.addAll(items);
                listAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
        }
        ItemsObserver itemsObserver = new ItemsObserver();
        items.observe(owner, new ObserverFunctionWrapper(itemsObserver));
        final class ItemClickListener extends kotlin.jvm.internal.Lambda implements Function1 {
            ItemClickListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                ThemePageItem themeItem = (ThemePageItem) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(themeItem, "themeItem");
                ThemeHomeFragment fragment = ThemeHomeFragment.this;
                Companion companion = ThemeHomeFragment.Companion;
                PageItem pageItem = themeItem.getPageItem();
                FragmentActivity activity = fragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                Intent intent = ThemeDetailIntents.newItemIntent(activity,
                        pageItem.toItem(), fragment.tabName, "more_apps", 0, "");
                String page = fragment.tabName;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(page, "tabName");
                // The page name is the tab name prefixed with keyboard_page_, so a tab named Cute
                // gives keyboard_page_Cute.
                intent.putExtra("page_name", "keyboard_page_" + page);
                int flag = Intent.FLAG_ACTIVITY_CLEAR_TOP;
                // setFlags replaces any flags set so far; with CLEAR_TOP, if the detail activity
                // is already in the task, the activities above it are closed instead of a new copy
                // being stacked.
                intent.setFlags(flag);
                FragmentActivity startingActivity = fragment.requireActivity();
                startingActivity.startActivity(intent);

                Context context = fragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                EventParams.AnalyticsParams params = ReportHelper.buildInstalledParams(context);
                String title = pageItem.getTitle();
                // A missing title is logged as an empty string, so the event always carries a name
                // parameter.
                if (title == null)
                    title = "";
                params.put("name", title);
                // Card clicks always send the key parameter empty.
                params.put("key", "");
                params.put("tab", fragment.tabName);
                FragmentActivity reportActivity = fragment.requireActivity();
                Analytics.logEvent(reportActivity, "keyboard_page", "card_click", params);
                return Unit.INSTANCE;
            }
        }
        // The listener expects a ThemePageItem; any other value fails the cast.
        adapter.onItemClickListener = new ItemClickListener();

        final class RetryListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            RetryListener() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ThemeHomeFragment fragment = ThemeHomeFragment.this;
                Companion companion = ThemeHomeFragment.Companion;
                ThemeHomeViewModel viewModel = fragment.getViewModel();
                // The error view is cleared first, so a retry does not leave the old error showing
                // while the new load runs.
                viewModel.mutableErrorVisible.setValue(Boolean.FALSE);
                viewModel.load();
                return Unit.INSTANCE;
            }
        }
        getBinding(this).statusPage.setRetryListener(new RetryListener());
    }

    @Override
    public final void onResume() {
        // Runs on every resume, so returning to this tab logs tab_show again with the current tab
        // name.
        super.onResume();

        Context context = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        EventParams.AnalyticsParams params = ReportHelper.buildInstalledParams(context);
        params.put("tab", tabName);
        FragmentActivity activity = requireActivity();
        Analytics.logEvent(activity, "keyboard_page", "tab_show", params);
    }

    public static final class Companion {
    }
}
