/*
 * A full-screen pager of wallpapers handed over in the launching Intent, with ads shown around
 * entry, paging, leaving and unlocking. IntentFactory packs the list and the selected wallpaper.
 * initData unpacks them, stores the selected index and publishes the list, and the list observer
 * refills the adapter and jumps to that index. Changes to the unlock ViewModel's loadingState
 * either show a loaded interstitial or mark a pending show and start a load. StateListener,
 * registered in initData and removed in onDestroy, completes that pending show when an ad is
 * dismissed. Both ViewModels are built lazily and scoped to this activity.
 */
package com.bralerix.ui.wallpaper.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import base.BindingActivity;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.ui.weiget.FakeStatusBarView;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import app.wallpaper.preview.WallpaperListViewModel;
import app.wallpaper.preview.WallpaperPagerAdapter;

import app.toolbar.SwitchClickListener;

import ads.AdUnit2;
import ads.RewardAdListener;
import ads.ViewAdUnit;

import adevents.AdEventListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.detail.WallpaperPreviewViewModel;

import kotlin.jvm.internal.Intrinsics;

import xh.FinishAdUnit;
import xh.InterstitialAdUnit;
import xh.OnEnterAdUnit;
import xh.PageChangeAdUnit;
import xh.PreloadAdUnit;
import wallpaper.WallpaperPageHolder;

import app.binding.PagerLayoutBinding;

public final class WallpaperDetailNewActivity
        extends
            BindingActivity<PagerLayoutBinding> {

    /**
     * Resolved by getWallpaperViewModel; the first access builds the ViewModel from the activity's
     * store, factory and extras, and later accesses return that same instance.
     */
    public final ViewModelLazy wallpaperViewModel$delegate;

    public final ViewModelLazy unlockViewModel$delegate;

    /**
     * Built in the constructor; WallpaperListUpdater replaces its wallpapers list in place instead
     * of swapping the adapter.
     */
    public final WallpaperPagerAdapter pagerAdapter;

    /**
     * Set true in the constructor; while it is true, finish shows FinishAdUnit before closing.
     */
    public boolean adEnabled;

    /**
     * Shared by AdGateHandler, setAdLoading and the interstitial callbacks; its adLoading flag
     * records that an interstitial should be shown as soon as one becomes available.
     */
    public final StateListener stateListener;

    public static final IntentFactory INTENT_FACTORY = new IntentFactory();

    /**
     * Looks up each required child in turn and updates missingId just before each lookup, so the
     * exception names the first view that is absent; for example, if pagerPreview is missing, the
     * message ends with that view's resource name.
     */
    @Override
    public final PagerLayoutBinding createBinding() {
        View view = getLayoutInflater()
                .inflate(com.ikeyboard.theme.simple.chat.R.layout.activity_wallpaper_detail_new, null, false);
        int missingId = com.ikeyboard.theme.simple.chat.R.id.adContainer;
        FrameLayout adContainer = ViewBindings.findChildViewById(view,
                com.ikeyboard.theme.simple.chat.R.id.adContainer);
        if (adContainer != null) {
            missingId = com.ikeyboard.theme.simple.chat.R.id.ivBack;
            AppCompatImageView backButton = ViewBindings.findChildViewById(view,
                    com.ikeyboard.theme.simple.chat.R.id.ivBack);
            if (backButton != null) {
                missingId = com.ikeyboard.theme.simple.chat.R.id.pagerPreview;
                ViewPager2 pager = ViewBindings.findChildViewById(view,
                        com.ikeyboard.theme.simple.chat.R.id.pagerPreview);
                if (pager != null) {
                    missingId = com.ikeyboard.theme.simple.chat.R.id.statusBarView;
                    FakeStatusBarView statusBarView = ViewBindings.findChildViewById(view,
                            com.ikeyboard.theme.simple.chat.R.id.statusBarView);
                    if (statusBarView != null) {
                        return new PagerLayoutBinding((ConstraintLayout) view, adContainer, backButton, pager);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar()
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @Override
    public final void initView() {
        // The pager's swipe input is turned off, so pages change only through code such as the
        // setCurrentItem call in WallpaperListUpdater.
        getBinding().closeButton.setOnClickListener(new SwitchClickListener(this, 3));

        getBinding().viewPager.setUserInputEnabled(false);
        getBinding().viewPager.setOffscreenPageLimit(1);
        getBinding().viewPager.setAdapter(pagerAdapter);
        getBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Counts every selection, including ones made by code; on the 3rd, 6th, 9th and later
            // multiples of three, a PageChangeAdUnit ad is shown.
            public int pageChangeCount;

            @Override
            public final void onPageSelected(int selected) {
                ++pageChangeCount;
                if (pageChangeCount % 3 == 0) {
                    PageChangeAdUnit adUnit = PageChangeAdUnit.INSTANCE;
                    adUnit.show(WallpaperDetailNewActivity.this);
                }
            }
        });
        OnEnterAdUnit.INSTANCE.show(this);
    }

    @Override
    public final void initData() {
        // Paired with removeListener in onDestroy; the listener holds this activity, so it must
        // not stay on the shared ad unit after the activity is destroyed.
        InterstitialAdUnit.INSTANCE.addListener(stateListener);
        // Clears any pending show and starts an interstitial load without marking the unlock
        // ViewModel as downloading.
        setAdLoading(false);
        AdUnit2.load(PreloadAdUnit.INSTANCE, this, null, 2, null);

        // Replaces the adapter's items and jumps to the selected wallpaper.
        final class WallpaperListUpdater extends Lambda implements Function1 {
            public WallpaperListUpdater() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                List list = (List) value;
                WallpaperPagerAdapter adapter = pagerAdapter;
                // Clearing and refilling keeps the adapter's own list object; the change notice
                // then spans the new size, for example items 0 to 11 for a 12-item list.
                adapter.wallpapers.clear();
                adapter.wallpapers.addAll(list);
                adapter.notifyItemRangeChanged(0, adapter.wallpapers.size());
                // Reads selectedIndex at delivery time, which is why initData assigns it before
                // publishing the list.
                getBinding().viewPager.setCurrentItem(getWallpaperViewModel().selectedIndex, false);
                return Unit.INSTANCE;
            }
        }

        WallpaperListViewModel wallpaperViewModel = getWallpaperViewModel();
        WallpaperListUpdater wallpaperListUpdater = new WallpaperListUpdater();
        wallpaperViewModel.wallpapers.observe(this, new FunctionObserver(wallpaperListUpdater));

        // Shows the interstitial when one is ready, otherwise starts loading it.
        final class AdGateHandler extends Lambda implements Function1 {
            public AdGateHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                // The emitted value is ignored, so every loadingState change triggers this gate. A
                // loaded ad clears adLoading first, so a later dismissal does not show it a second
                // time.
                WallpaperDetailNewActivity activity = WallpaperDetailNewActivity.this;
                InterstitialAdUnit adUnit = InterstitialAdUnit.INSTANCE;
                if (adUnit.isAdLoaded()) {
                    activity.stateListener.adLoading = false;
                    adUnit.show(activity);
                    activity.getUnlockViewModel().setDownloading(false);
                } else {
                    activity.setAdLoading(true);
                }
                return Unit.INSTANCE;
            }
        }

        WallpaperPreviewViewModel unlockViewModel = getUnlockViewModel();
        AdGateHandler adGateHandler = new AdGateHandler();
        unlockViewModel.loadingState.observe(this, new FunctionObserver(adGateHandler));
        Intent listIntent = getIntent();
        ArrayList<Wallpaper> arrayList = listIntent != null
                ? listIntent
                        .getParcelableArrayListExtra("extra_wallpaper_list")
                : null;
        // If either extra is missing, nothing is published and the pager stays empty.
        if (arrayList == null) {
            return;
        }

        Intent selectIntent = getIntent();
        Wallpaper wallpaper = selectIntent != null
                ? selectIntent.getParcelableExtra("extra_select_wallpaper")
                : null;
        if (wallpaper == null) {
            return;
        }

        WallpaperListViewModel vm = getWallpaperViewModel();
        // indexOf compares with Wallpaper.equals and yields -1 when the selected wallpaper is not
        // in the list.
        vm.selectedIndex = arrayList.indexOf(wallpaper);
        vm.mutableWallpapers.setValue(arrayList);
    }

    @Override
    public final void finish() {
        if (adEnabled) {
            FinishAdUnit.INSTANCE.show(this);
        }
        super.finish();
    }

    public WallpaperDetailNewActivity() {
        super();
        ActivityFactoryGetter factoryGetter = new ActivityFactoryGetter(this);
        ViewModelLazy wallpaperViewModel = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(WallpaperListViewModel.class),
                new ActivityStoreGetter(this),
                factoryGetter,
                new ActivityExtrasGetter(this));
        this.wallpaperViewModel$delegate = wallpaperViewModel;
        ActivityFactoryGetterAlt activityFactoryGetterAlt = new ActivityFactoryGetterAlt(this);
        ViewModelLazy unlockViewModel = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(WallpaperPreviewViewModel.class),
                new ActivityStoreGetterAlt(this),
                activityFactoryGetterAlt,
                new ActivityExtrasGetterAlt(this));
        this.unlockViewModel$delegate = unlockViewModel;
        WallpaperPagerAdapter adapter = new WallpaperPagerAdapter(this);
        this.pagerAdapter = adapter;

        this.adEnabled = true;
        this.stateListener = new StateListener();
    }

    public final class StateListener extends RewardAdListener {
        public boolean adLoading;

        /**
         * Applies the unlock by setting the applying flag after the base class has handled the
         * reward.
         */
        @Override
        public final void onRewardEarned(String oid) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            super.onRewardEarned(oid);
            getUnlockViewModel().applying.setValue(true);
        }

        @Override
        public final void onAdDismissed(String oid) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            // Acts only while a show is pending and the activity is still alive. It clears the
            // flag before showing, so each pending request leads to at most one show from here.
            if (isFinishing() || !adLoading) {
                return;
            }
            adLoading = false;
            InterstitialAdUnit adUnit = InterstitialAdUnit.INSTANCE;
            adUnit.show(WallpaperDetailNewActivity.this);
            getUnlockViewModel().setDownloading(false);
        }

        @Override
        public final void onError(String oid, String errorMsg) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
            AdEventListener.AdEventDispatcher.onError(oid, errorMsg);
        }
    }

    /**
     * Every call starts an interstitial load. Only true sets downloading; false leaves the unlock
     * ViewModel's downloading state as it was.
     */
    public final void setAdLoading(boolean loading) {
        stateListener.adLoading = loading;
        AdUnit2.load(InterstitialAdUnit.INSTANCE, this, null, 2, null);
        if (loading) {
            getUnlockViewModel().setDownloading(true);
        }
    }

    /**
     * Shows the view ad in the ad container on every resume, not just the first one.
     */
    @Override
    public final void onResume() {
        super.onResume();
        WallpaperPageHolder holder = WallpaperPageHolder.INSTANCE;
        FrameLayout adContainer = getBinding().frameContainer;
        Intrinsics.checkNotNullExpressionValue(adContainer, "binding.adContainer");
        ViewAdUnit.showIntoDefault(holder, adContainer, this, false, 4, null);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        InterstitialAdUnit.INSTANCE.removeListener(stateListener);
    }

    public final WallpaperPreviewViewModel getUnlockViewModel() {
        return (WallpaperPreviewViewModel) unlockViewModel$delegate.getValue();
    }

    public final WallpaperListViewModel getWallpaperViewModel() {
        return (WallpaperListViewModel) wallpaperViewModel$delegate.getValue();
    }

    /**
     * The extra keys written here must match the ones initData reads. A null wallpapers list is
     * not checked here and makes initData return early; page_name is not read by this activity.
     */
    public static final class IntentFactory {
        public final Intent createIntent(
                Context context,
                ArrayList<Wallpaper> wallpapers,
                Wallpaper wallpaper,
                String pageName) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(wallpaper, "wallpaper");
            Intent intent = new Intent(context, WallpaperDetailNewActivity.class);
            intent.putParcelableArrayListExtra("extra_wallpaper_list", wallpapers);
            intent.putExtra("extra_select_wallpaper", wallpaper);
            intent.putExtra("page_name", pageName);
            return intent;
        }

    }
}
