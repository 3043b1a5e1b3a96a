/*
 * Drives a keyboard-theme home screen. It inflates and binds the layout, and wires apply and
 * preview taps that either start a setup activity for a result or open a tryout keyboard. It also
 * fills a tab-and-pager view from a page-state view model. Two view models come from lazy
 * delegates built in the constructor, each resolving its store and factory through helper
 * suppliers that point back at this fragment. setupViews creates the pager adapter and tab
 * mediator. setupListeners observes load state, item list and partner entry with the view
 * lifecycle owner, then starts the first fetches. Every view access goes through bindingOf, which
 * fails while no binding is held.
 */
package app.garvorix;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.data.model.partner.AppLuckEntry;
import com.bralerix.data.model.partner.AppLuckEntryCreative;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.LanriDexView;
import com.bralerix.widget.RippleTextView;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.bralerix.ui.weiget.StatusPageView;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import java.util.List;
import java.util.Objects;

import app.util2.TabTextStyleListener;
import app.util2.TabTextStyles;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.binding.MainScreenBinding;

import app.analytics.ReportHelper;
import app.dispatch.CallbackRouter;
import analytics.Analytics;
import launcher.ActivityLauncher;
import common2.ClickThrottleListener;
import permission.PermissionChecker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import ui.pager.CategoryPagerAdapter;
import ui.partner.PartnerEntryViewModel;
import ui.setup.BundleFactory;
import kotlin.jvm.internal.Intrinsics;
import viewholder.LoadState;
import base.BaseBindingFragment;

/**
 * Holds no view references of its own; all views are reached through the binding field inherited
 * from the base class.
 */
public final class GarvoRixFragment extends BaseBindingFragment {

    public static final Companion Companion = new Companion();

    /**
     * Lazy PageStateViewModel kept in this fragment's own ViewModelStore. It is created on the
     * first getHomeViewModel call, which needs the fragment attached because the store comes from
     * the fragment.
     */
    public final Lazy homeViewModelDelegate;
    /**
     * Lazy PartnerEntryViewModel, also kept in this fragment's store, but built by the factory
     * that PartnerViewModelFactoryProvider returns.
     */
    public final Lazy partnerViewModelDelegate;
    /**
     * Created in setupViews; the items observer throws an uninitialized-property error if a list
     * arrives while this is still null.
     */
    public CategoryPagerAdapter pagerAdapter;
    /**
     * Links tabLayout to viewPager; it is created and attached at the end of setupViews, after the
     * adapter is set.
     */
    public TabLayoutMediator tabLayoutMediator;

    public int pagePosition;
    /**
     * Drawable loaded in setupViews; together with the two colors below, it is read from resources
     * once per view setup.
     */
    public Drawable tabLayoutBackground;
    @ColorInt
    public int expandedColor;
    @ColorInt
    public int neonColor;

    /**
     * Registered in the constructor because activity-result registration must happen before the
     * fragment is created; results are delivered to a CallbackRouter bound to this fragment.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;
    public final com.google.android.exoplayer2.ui.OkClickListener retryClickListener;

    public GarvoRixFragment() {
        // The CallbackRouter receives the ActivityResult of the setup activity started in
        // launchSetupOrTryout.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackRouter(this, 12));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026oDetail()\n        }\n    }");
        this.resultLauncher = registerForActivityResult;

        // Owner chain for the home view model: FragmentSupplier returns this fragment,
        // StoreOwnerSupplier casts it to ViewModelStoreOwner, and the lazy caches that owner, so
        // the store and the factory lookup query the same object. NONE mode takes no lock, so this
        // lazy must only be read from one thread.
        FragmentSupplier fragmentProvider = new FragmentSupplier(this);
        final Lazy ownerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StoreOwnerSupplier(fragmentProvider));

        // createViewModelLazy defers creation. The first getValue reads the store from
        // ViewModelStoreSupplier and the factory from OwnerViewModelFactoryFallback, then asks the
        // provider for PageStateViewModel; later calls get the same instance while the store
        // lives.
        this.homeViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(PageStateViewModel.class),
                new ViewModelStoreSupplier(ownerLazy),
                new OwnerViewModelFactoryFallback(this, ownerLazy)
        );

        // The shared provider is a static instance created when its class loads, so the ternary
        // below picks it whenever it is non-null and builds the owner-based provider only
        // otherwise.
        Function0 partnerProvider = PartnerViewModelFactoryProvider.instance;
        FragmentSupplierAlt fragmentProviderAlt = new FragmentSupplierAlt(this);
        // A second, separate owner chain serves the partner view model; it also resolves to this
        // fragment.
        final Lazy ownerLazyAlt = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StoreOwnerSupplierAlt(fragmentProviderAlt));

        // The partner view model is kept in this fragment's store and is created by whichever
        // factory producer the ternary selects.
        this.partnerViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(PartnerEntryViewModel.class),
                new ViewModelStoreSupplierAlt(ownerLazyAlt),
                partnerProvider != null ? partnerProvider : new OwnerViewModelFactoryProvider(this, ownerLazyAlt)
        );

        this.retryClickListener = new com.google.android.exoplayer2.ui.OkClickListener(this, 5);
    }

    // Returns the inflated view binding; fails if the view has not been created.
    public static final MainScreenBinding bindingOf(GarvoRixFragment fragment) {
        // checkNotNull throws a NullPointerException when the base class holds no binding, so
        // callers may use this only while a binding exists.
        ViewBinding viewBinding = fragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        return (MainScreenBinding) viewBinding;
    }

    /**
     * The first call creates the view model through homeViewModelDelegate; later calls return the
     * cached one.
     */
    public final PageStateViewModel getHomeViewModel() {
        return (PageStateViewModel) homeViewModelDelegate.getValue();
    }

    /**
     * Resolves the partner view model through its own delegate; the first call creates it and
     * later calls reuse it.
     */
    public final PartnerEntryViewModel getPartnerViewModel() {
        return (PartnerEntryViewModel) partnerViewModelDelegate.getValue();
    }

    @Override
    public final void setPreviewPlaying(boolean playing) {
        // true resumes and false pauses the preview view bound from the KeyboardContainer slot.
        if (playing) {
            bindingOf(this).lanriDex.resume();
        } else {
            bindingOf(this).lanriDex.pause();
        }
    }

    /**
     * Shared by the apply and preview tap handlers; fromApplyButton changes only the logged event
     * name, not where the user is sent.
     */
    public static final void launchSetupOrTryout(GarvoRixFragment fragment, boolean fromApplyButton) {
        // When the permission check passes, the setup activity is started through resultLauncher
        // so its result reaches the CallbackRouter; otherwise the tryout screen opens with no
        // result expected.
        if (PermissionChecker.isGranted(fragment.requireActivity())) {
            Bundle create = BundleFactory.create();
            SetupKeyboardActivity.Companion companion = SetupKeyboardActivity.Companion;
            FragmentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            Intent createIntent = companion.createIntent(requireActivity, create);
            ActivityLauncher.launch(fragment.resultLauncher, createIntent);
        } else {
            fragment.openTryoutKeyboard();
        }
        // true logs apply_click and false logs preview_click, both under the keyboard_page
        // category, after the activity launch has been requested.
        String str = fromApplyButton ? "apply_click" : "preview_click";
        Context context = fragment.getContext();
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // getContext may return null here, while requireContext throws instead; because the params
        // are built from requireContext, a detached fragment fails at that call.
        Analytics.logEvent(context, "keyboard_page", str, ReportHelper.buildInstalledParams(requireContext));
    }

    /**
     * Starts TryoutKeyboardActivity for this app's package with the source tag keyboard, using
     * plain startActivity, so no result comes back.
     */
    public final void openTryoutKeyboard() {
        TryoutKeyboardActivity.IntentFactory companion = TryoutKeyboardActivity.intentFactory;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // A null package name is replaced with an empty string, so the intent factory always
        // receives a non-null value.
        String packageName = requireContext().getPackageName();
        if (packageName == null) {
            packageName = "";
        }
        startActivity(companion.createPackageIntent(requireActivity, packageName, "keyboard"));
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_keyboard_home, container, false);
        // i always holds the ID being looked up, so a null lookup falls through every nested if to
        // the throw with that ID. Example: if appActionBar is absent, i equals R.id.appActionBar
        // and the message names that resource.
        int i = R.id.KeyboardContainer;
        LanriDexView lanriDexView = (LanriDexView) ViewBindings.findChildViewById(inflate, R.id.KeyboardContainer);
        if (lanriDexView != null) {
            i = R.id.appActionBar;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.appActionBar);
            if (appBarLayout != null) {
                i = R.id.app_more;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.app_more);
                if (appCompatImageView != null) {
                    i = R.id.applyV;
                    RippleTextView rippleTextView = (RippleTextView) ViewBindings.findChildViewById(inflate, R.id.applyV);
                    if (rippleTextView != null) {
                        i = R.id.bgIV;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.bgIV);
                        if (appCompatImageView2 != null) {
                            i = R.id.categoryStatusView;
                            StatusPageView statusPageView = (StatusPageView) ViewBindings.findChildViewById(inflate, R.id.categoryStatusView);
                            if (statusPageView != null) {
                                i = R.id.collapsingToolBar;
                                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(inflate, R.id.collapsingToolBar);
                                if (collapsingToolbarLayout != null) {
                                    i = R.id.diyFloatAction;
                                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.diyFloatAction);
                                    if (appCompatImageView3 != null) {
                                        i = R.id.ivPartnerEntry;
                                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivPartnerEntry);
                                        if (appCompatImageView4 != null) {
                                            i = R.id.keyPopupTV;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.keyPopupTV);
                                            if (textView != null) {
                                                i = R.id.keyboardBackgroundIV;
                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.keyboardBackgroundIV);
                                                if (imageView != null) {
                                                    i = R.id.keyboardView;
                                                    KeyboardView keyboardView = (KeyboardView) ViewBindings.findChildViewById(inflate, R.id.keyboardView);
                                                    if (keyboardView != null) {
                                                        i = R.id.moreOptionIV;
                                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.moreOptionIV);
                                                        if (imageView2 != null) {
                                                            i = R.id.splash_install_view;
                                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.splash_install_view);
                                                            if (relativeLayout != null) {
                                                                i = R.id.stickerIV;
                                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.stickerIV);
                                                                if (imageView3 != null) {
                                                                    i = R.id.stripeView;
                                                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.stripeView);
                                                                    if (frameLayout != null) {
                                                                        i = R.id.tabLayout;
                                                                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tabLayout);
                                                                        if (tabLayout != null) {
                                                                            i = R.id.toolBar;
                                                                            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.toolBar);
                                                                            if (frameLayout2 != null) {
                                                                                i = R.id.viewPager2;
                                                                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.viewPager2);
                                                                                if (viewPager2 != null) {
                                                                                    // The binding stores the root and twelve children.
                                                                                    // collapsingToolBar, keyPopupTV,
                                                                                    // keyboardBackgroundIV, keyboardView, moreOptionIV,
                                                                                    // splash_install_view and stickerIV must still exist
                                                                                    // for inflation to succeed, but they are not passed
                                                                                    // in.
                                                                                    return new MainScreenBinding((CoordinatorLayout) inflate, lanriDexView, appBarLayout, appCompatImageView, rippleTextView, appCompatImageView2, statusPageView, appCompatImageView3, appCompatImageView4, frameLayout, tabLayout, frameLayout2, viewPager2);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the ID in i into its full
        // resource name for the exception message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners() {
        LanriDexView lanriDexView = bindingOf(this).lanriDex;
        String packageName = requireContext().getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "requireContext().packageName");
        // The preview view receives this app's package name before the tap listeners below are
        // attached.
        lanriDexView.set(packageName);
        RippleTextView rippleTextView = bindingOf(this).rippleText;
        Intrinsics.checkNotNullExpressionValue(rippleTextView, "binding.applyV");
        // Each local Lambda class captures GarvoRixFragment.this, so every callback acts on the
        // fragment that registered it.
        final class ApplyClickAction extends Lambda implements Function1 {
            ApplyClickAction() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                invoke((View) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                launchSetupOrTryout(GarvoRixFragment.this, true);
            }
        }
        // Taps pass through ClickThrottleListener before reaching launchSetupOrTryout with true.
        rippleTextView.setOnClickListener(new ClickThrottleListener(new ApplyClickAction()));
        LanriDexView lanriDexView2 = bindingOf(this).lanriDex;
        Intrinsics.checkNotNullExpressionValue(lanriDexView2, "binding.KeyboardContainer");
        final class PreviewClickAction extends Lambda implements Function1 {
            PreviewClickAction() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                invoke((View) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                launchSetupOrTryout(GarvoRixFragment.this, false);
            }
        }
        // Tapping the preview container follows the same launch path but logs preview_click.
        lanriDexView2.setOnClickListener(new ClickThrottleListener(new PreviewClickAction()));
        // Retry repeats the same fetch as the initial load below. It is launched in the view
        // model's scope, so it is cancelled when the view model is cleared, not when the view goes
        // away.
        final class RetryAction extends Lambda implements Function0 {
            RetryAction() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                GarvoRixFragment garvoRixFragment = GarvoRixFragment.this;
                Companion companion = GarvoRixFragment.Companion;
                PageStateViewModel homeViewModel = garvoRixFragment.getHomeViewModel();
                Objects.requireNonNull(homeViewModel);
                // Nothing is returned to the caller; the screen reacts through the state and items
                // observers registered below.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchItemsBlock(homeViewModel, null));
                return Unit.INSTANCE;
            }
        }
        bindingOf(this).statusPage.setRetryListener(new RetryAction());
        // Renders load state by first hiding both error and loading, then turning at most one back
        // on, so switching states never leaves both visible.
        final class StateObserverAction extends Lambda implements Function1 {
            StateObserverAction() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                invoke((LoadState) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(LoadState loadState) {
                bindingOf(GarvoRixFragment.this).statusPage.setErrorVisible(false);
                bindingOf(GarvoRixFragment.this).statusPage.setLoadingVisible(false);
                // A null state maps to -1. Through WhenMappings, ordinal 0 maps to 1 and shows
                // loading, ordinal 2 maps to 2 and shows error, and any other ordinal maps to 0
                // and leaves both hidden.
                int i = loadState == null ? -1 : WhenMappings.$EnumSwitchMapping$0[loadState.ordinal()];
                if (i == 1) {
                    bindingOf(GarvoRixFragment.this).statusPage.setLoadingVisible(true);
                } else if (i != 2) {
                } else {
                    bindingOf(GarvoRixFragment.this).statusPage.setErrorVisible(true);
                }
            }
        }
        // Registered before the fetch starts, so no state change from that fetch is missed;
        // LiveData also delivers its current value to a newly active observer.
        getHomeViewModel().state.observe(getViewLifecycleOwner(), new FunctionObserver(new StateObserverAction()));
        final class ItemsObserverAction extends Lambda implements Function1 {
            ItemsObserverAction() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                invoke((List) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(List list) {
                // pagerAdapter comes from setupViews; if it is still null the lambda throws, so
                // setupViews must have run before any list is delivered.
                CategoryPagerAdapter pagerAdapter = GarvoRixFragment.this.pagerAdapter;
                if (pagerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("homePagerAdapter");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // Each emitted list is handed to the adapter as its categories.
                pagerAdapter.setCategories(list);
            }
        }
        getHomeViewModel().items.observe(getViewLifecycleOwner(), new FunctionObserver(new ItemsObserverAction()));
        PageStateViewModel homeViewModel = getHomeViewModel();
        Objects.requireNonNull(homeViewModel);
        // Initial load, identical to the launch that RetryAction performs, started only after both
        // observers are registered.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchItemsBlock(homeViewModel, null));
        // Shows the partner entry icon once an entry with an image source arrives.
        final class PartnerEntryAction extends Lambda implements Function1 {
            PartnerEntryAction() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                invoke((AppLuckEntry) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(AppLuckEntry appLuckEntry) {
                AppLuckEntryCreative creativeData;
                GarvoRixFragment garvoRixFragment = GarvoRixFragment.this;
                Intrinsics.checkNotNullExpressionValue(appLuckEntry, "it");
                Companion companion = GarvoRixFragment.Companion;
                Objects.requireNonNull(garvoRixFragment);
                // An entry with no creative, or a creative with no source, returns early and
                // leaves the icon's visibility and click listener untouched.
                String src = (appLuckEntry == null || (creativeData = appLuckEntry.getCreative()) == null) ? null : creativeData.getSrc();
                if (src == null) {
                    return;
                }
                // Passing the fragment to Glide ties the image request to the fragment's
                // lifecycle.
                Glide.with(garvoRixFragment).load(src).into(bindingOf(garvoRixFragment).partnerEntryIcon);
                AppCompatImageView appCompatImageView = bindingOf(garvoRixFragment).partnerEntryIcon;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.ivPartnerEntry");
                // The icon is shown only once an image source exists.
                appCompatImageView.setVisibility(View.VISIBLE);
                bindingOf(garvoRixFragment).partnerEntryIcon.setOnClickListener(new com.google.android.exoplayer2.ui.PartnerOrUnlockClickListener(garvoRixFragment, 1));
            }
        }
        // Registered before fetchPartnerEntry on the next line, so the fetched entry reaches
        // PartnerEntryAction.
        getPartnerViewModel().getPublicEntry().observe(getViewLifecycleOwner(), new FunctionObserver(new PartnerEntryAction()));
        getPartnerViewModel().fetchPartnerEntry();
    }

    @Override
    public final void setupViews() {
        bindingOf(this).toolbarIcon.setOnClickListener(new com.google.android.exoplayer2.ui.MenuOrApplyClickListener(this, 3));
        bindingOf(this).diyButton.setOnClickListener(new com.google.android.exoplayer2.ui.CloseOrDiyClickListener(this, 4));
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The expanded tab background and the two colors are read through the same context, before
        // the offset listener is added.
        tabLayoutBackground = ContextCompat.getDrawable(requireContext, R.drawable.bg_shape_home_tablayout_expanded);
        expandedColor = ContextCompat.getColor(requireContext, R.color.bg_home_expanded_color);
        neonColor = ContextCompat.getColor(requireContext, R.color.neon_bg_color);
        // The offset listener receives this fragment only after the drawable and colors above are
        // set.
        bindingOf(this).appBar.addOnOffsetChangedListener(new OffsetChangedListener(this));
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        AppCompatImageView appCompatImageView = bindingOf(this).backgroundImage;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.bgIV");
        ActivityLauncher.loadBackground(requireActivity, appCompatImageView);
        // The adapter builds tab pages through TabFragmentFactory. It is stored in pagerAdapter
        // before being set on the pager, and the items observer depends on that field.
        this.pagerAdapter = new CategoryPagerAdapter(this, TabFragmentFactory.INSTANCE);
        bindingOf(this).viewPager.setAdapter(pagerAdapter);
        TabLayout tabLayout = bindingOf(this).tabLayout;
        TabLayout tabLayout2 = tabLayout;
        ViewPager2 viewPager2 = bindingOf(this).viewPager;
        androidx.core.view.inputmethod.CategoryTabStrategy tabConfigurationStrategy = new androidx.core.view.inputmethod.CategoryTabStrategy(this, 6);
        this.tabLayoutMediator = new TabLayoutMediator(tabLayout2, viewPager2, tabConfigurationStrategy);
        TabLayout tabLayout3 = bindingOf(this).tabLayout;
        Intrinsics.checkNotNullExpressionValue(tabLayout3, "binding.tabLayout");
        // The color pair from TabTextStyles is given to TabTextStyleListener, which is notified as
        // tab selection changes.
        Pair<Integer, Integer> pair = TabTextStyles.getTextColorPair();
        Pair<Float, Float> textSizePair = TabTextStyles.textSizePair;
        Pair<Float, Float> textSizePair2 = TabTextStyles.textSizePair;
        bindingOf(this).tabLayout.addOnTabSelectedListener(new TabTextStyleListener(tabLayout3, pair));
        // attach runs last because TabLayoutMediator requires the ViewPager2 adapter to be set
        // first; a null mediator throws an uninitialized-property error.
        TabLayoutMediator tabLayoutMediator = this.tabLayoutMediator;
        if (tabLayoutMediator != null) {
            tabLayoutMediator.attach();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tabLayoutMediator");
            throw null;
        }
    }

    // Maps LoadState ordinals to the branches used by the state observer.
    private static final class WhenMappings {
        /**
         * Indexed by LoadState ordinal; entries not set below stay 0.
         */
        static final int[] $EnumSwitchMapping$0;

        static {
            // Sized by the number of LoadState constants, so every ordinal is a valid index.
            int[] mapping = new int[LoadState.values().length];
            try {
                // Each assignment is guarded on its own: if NoSuchFieldError is raised, that entry
                // is left at 0 and the rest of the table still loads.
                mapping[0] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                mapping[2] = 2;
            } catch (NoSuchFieldError ignored) {
            }
            $EnumSwitchMapping$0 = mapping;
        }
    }

    public static final class Companion {
    }
}
