/*
 * Shows one theme's detail page and drives it through locked, unlock, download and apply states.
 * parseIntent copies the theme identity from the Intent into ThemeDetailViewModel and starts
 * loading. initListeners connects that view model's and the event view model's LiveData to inner
 * observer classes, which switch between the unlock frame, the download frame and the action
 * button. A local broadcast receiver feeds download progress and status for the current download
 * key back into the view model. Unlocking runs through a reward ad: UnlockObserver shows or loads
 * it, and updateDownloadState starts the download once the ad is closed. Everything registered in
 * initListeners is removed again in onDestroy.
 */
package com.bralerix.ui.themes.detail.style2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import theme.ThemeManager;

import text.StringExtensions;

import launcher.ActivityLauncher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.exoplayer2.ui.ThemeDetailCloseClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.ikeyboard.theme.simple.chat.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.model.app.Item;
import com.bralerix.plugin.manager.App;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.themes.detail.ThemeUnlockDialog;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.bralerix.ui.weiget.CenterTextLayout;
import com.bralerix.ui.weiget.StatusPageView;
import com.bralerix.widget.RoundedRatioImageView;

import app.analytics.EventReporter;
import app.analytics.ReportHelper;
import app.binding.ThemeDetailStyle2Binding;
import app.themedetail.ThemeDetailEventViewModel;
import app.themedetail.ThemeStatus;
import util.ScreenUtils;
import app.util2.StatusBarUtils;

import ads.AdUnit2;
import ads.RewardAdListener;

import adevents.AdEventListener;

import common2.ClickThrottleListener;
import common2.EventObserver;

import event.EventMsg;


import kotlin.Unit;

import tracker.ThemeDownloadTracker;

import ad.NativeAd;

import app.context.AppContextHolder;

import kotlin.jvm.functions.Function1;

import themedetail.ButtonClickHandler;
import themedetail.PaddingUpdater;
import themedetail.ResetStateAction;
import themedetail.ThemeDetailViewModel;
import themedetail.ThemePageAdapter;
import themedetail.UnlockDialogClickHandler;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import tracking.DetailExitEvent;
import tracking.DetailNaEvent;
import tracking.TmUnlockRewardEvent;

import kotlin.jvm.internal.Intrinsics;

import tracking.EventParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Every view access goes through getViewBinding cast to ThemeDetailStyle2Binding, the type built
 * by inflateBinding.
 */
public final class ThemeDetailStyle2Activity extends BindingActivity {
    public static final int UNUSED_INDEX = 0;

    /**
     * This is the last unlock dialog shown by ShowDialogObserver. It is kept so that a later
     * emission made while the dialog is still showing posts progress to it instead of stacking a
     * second dialog.
     */
    public ThemeUnlockDialog downloadDialog;

    /**
     * The view model is created on the first getThemeDetailViewModel call and scoped to this
     * activity's ViewModelStore through the three getter lambdas. Every observer, listener and
     * receiver here therefore shares one instance.
     */
    public final ViewModelLazy themeDetailViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ThemeDetailViewModel.class), new ActivityStoreGetter(this), new ActivityFactoryGetter(this), new ActivityExtrasGetter(this));

    /**
     * This second activity-scoped view model carries the unlock, progress, finish and apply
     * events. It is built the same lazy way with its own set of getters.
     */
    public final ViewModelLazy downloadViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ThemeDetailEventViewModel.class), new EventViewModelStoreGetter(this), new EventViewModelFactoryGetter(this), new EventViewModelExtrasGetter(this));

    /**
     * The feed adapter. ItemsObserver replaces its whole items list, and its item clicks go to
     * ItemClickObserver, which opens another detail page.
     */
    public final ThemePageAdapter adapter = new ThemePageAdapter();

    /**
     * Reward-ad callbacks for the unlock flow. They are added to the shared
     * TmUnlockRewardEvent.INSTANCE in initListeners and removed in onDestroy, so the instance
     * stops holding this activity once it is gone.
     */
    public final RewardAdListener downloadListener = new RewardAdListener() {
        @Override
        public final void onAdClosed(String oid) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            super.onAdClosed(oid);
            // The outcome is decided only when the ad is dismissed. The listener's rewardEarned
            // value is passed on: true unlocks the theme and starts the download, false restores
            // the unlock button.
            ThemeDetailStyle2Activity.updateDownloadState(ThemeDetailStyle2Activity.this, rewardEarned);
        }

        @Override
        public final void onRewardEarned(String oid) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            // onAdClosed starts the download once the ad is gone; starting here too downloaded twice.
            super.onRewardEarned(oid);
        }

        // This completes the wait that UnlockObserver begins when the ad was not ready. isLoading
        // is true only between that request and updateDownloadState. The isFinishing check keeps
        // the ad from appearing over a page that is closing.
        @Override
        public final void onAdLoaded(String oid) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            ThemeDetailStyle2Activity themeDetailStyle2Activity = ThemeDetailStyle2Activity.this;
            int i = ThemeDetailStyle2Activity.UNUSED_INDEX;
            // Show the reward ad only if the user is still waiting for it
            if (!themeDetailStyle2Activity.isFinishing() && themeDetailStyle2Activity.getThemeDetailViewModel().isLoading) {
                TmUnlockRewardEvent.INSTANCE.show(themeDetailStyle2Activity);
                // The spinner shown during the wait is hidden once the ad is on screen.
                ProgressBar loadingBar = ((ThemeDetailStyle2Binding) themeDetailStyle2Activity.getViewBinding()).loadingBar;
                Intrinsics.checkNotNullExpressionValue(loadingBar, "binding.loadingBar");
                ActivityLauncher.hide(loadingBar);
            }
        }
    };

    /**
     * Native-ad callbacks. Only a successful load changes anything, by inserting the ad into the
     * feed. onAdEvent forwards to AdEventDispatcher, and the remaining callbacks only null-check
     * their arguments.
     */
    public final AdEventListener adListener = new AdEventListener() {
        @Override
        public final void onAdLoaded(String oid) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            ThemeDetailStyle2Activity themeDetailStyle2Activity = ThemeDetailStyle2Activity.this;
            int i = ThemeDetailStyle2Activity.UNUSED_INDEX;
            ThemeDetailViewModel themeDetailViewModel = themeDetailStyle2Activity.getThemeDetailViewModel();
            List<com.bralerix.data.model.Item> value = themeDetailViewModel.itemsLive.getValue();
            // If the feed has no value yet, this load inserts nothing.
            if (value != null) {
                // Insert the native ad only once into the list
                com.bralerix.data.model.Item existingAd = null;
                for (com.bralerix.data.model.Item listItem : value) {
                    if (listItem instanceof NativeAdItem) {
                        existingAd = listItem;
                        break;
                    }
                }
                if (existingAd != null) {
                    return;
                }
                // If the ad unit has no view ad at this moment, nothing is inserted.
                NativeAd nativeAd = DetailNaEvent.INSTANCE.getViewAd();
                if (nativeAd == null) {
                    return;
                }
                // A new list is built instead of mutating the current value, so itemsLive receives
                // a different instance that includes the ad added by addNativeAds.
                ArrayList<com.bralerix.data.model.Item> list = new ArrayList<>();
                list.addAll(value);
                themeDetailViewModel.addNativeAds(list, nativeAd);
                themeDetailViewModel.itemsLive.setValue(list);
            }
        }

        @Override
        public final void onAdEvent(String status, String oid) {
            // Every status and oid pair is passed on unchanged to the shared dispatcher.
            AdEventListener.AdEventDispatcher.onAdEvent(status, oid);
        }

        @Override
        public final void onAdClosed(String oid) {
            Intrinsics.checkNotNullParameter(oid, "oid");
        }

        @Override
        public final void onRewardEarned(String oid) {
            Intrinsics.checkNotNullParameter(oid, "oid");
        }

        @Override
        public final void onAdClicked(String oid) {
            Intrinsics.checkNotNullParameter(oid, "oid");
        }

        @Override
        public final void onAdShown(String oid) {
            Intrinsics.checkNotNullParameter(oid, "oid");
        }

        @Override
        public final void onAdFailed(String oid, String extra) {
            Intrinsics.checkNotNullParameter(oid, "oid");
        }
    };

    /**
     * Handles local download broadcasts registered in initListeners. The isDestroyed check drops
     * broadcasts that arrive during teardown, before the view model and binding would be touched.
     */
    public final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            ThemeDetailStyle2Activity themeDetailStyle2Activity = ThemeDetailStyle2Activity.this;
            if (themeDetailStyle2Activity.isDestroyed()) {
                return;
            }
            int i = ThemeDetailStyle2Activity.UNUSED_INDEX;
            ThemeDetailViewModel themeDetailViewModel = themeDetailStyle2Activity.getThemeDetailViewModel();
            Objects.requireNonNull(themeDetailViewModel);
            if (intent != null) {
                String action = intent.getAction();
                // Only handle events for the theme shown on this page
                if (TextUtils.equals(intent.getStringExtra("url"), themeDetailViewModel.downloadKey)) {
                    if (Intrinsics.areEqual(action, "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")) {
                        // A missing progress extra yields -1, which is stored in progressLive
                        // unchanged.
                        int progress = intent.getIntExtra("progress", -1);
                        themeDetailViewModel.progressLive.setValue(progress);
                    } else if (Intrinsics.areEqual(action, "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")) {
                        int status = intent.getIntExtra("status", -1);
                        boolean showTip = intent.getBooleanExtra("show_tip", false);
                        // Status 1 counts as a finished download: the theme manager is notified,
                        // an EventMsg is posted on the default EventBus, and success is reported.
                        // Status 3 counts as a failure only when show_tip is also set. Every other
                        // status only reaches the refresh below.
                        if (status == 1) {
                            ThemeManager.Holder.INSTANCE.onThemeDownloaded();
                            EventBus.getDefault().post(new EventMsg(46, null));
                            themeDetailViewModel.reportDownloadResult(true);
                        } else if (status == 3 && showTip) {
                            themeDetailViewModel.shareEnabledLive.setValue(Boolean.TRUE);
                            themeDetailViewModel.reportDownloadResult(false);
                        }
                        // refreshDownloadState runs after every status broadcast for this key,
                        // whatever the status value was.
                        themeDetailViewModel.refreshDownloadState();
                    }
                }
            }
        }
    };

    /**
     * A static accessor used by the inner observer classes. It casts the base class binding to
     * this page's binding type.
     */
    public static final ThemeDetailStyle2Binding getBinding(ThemeDetailStyle2Activity themeDetailStyle2Activity) {
        return (ThemeDetailStyle2Binding) themeDetailStyle2Activity.getViewBinding();
    }

    /**
     * getValue creates the event view model on first access and returns the same instance
     * afterwards.
     */
    public final ThemeDetailEventViewModel getDownloadViewModel() {
        return (ThemeDetailEventViewModel) this.downloadViewModel.getValue();
    }

    /**
     * getValue creates the detail view model on first access. Every later call returns that same
     * instance.
     */
    public final ThemeDetailViewModel getThemeDetailViewModel() {
        return (ThemeDetailViewModel) this.themeDetailViewModel.getValue();
    }

    @Override
    public final ViewBinding inflateBinding() {
        // The layout is inflated with no parent and is not attached. The returned binding's root
        // is the ConstraintLayout at the top of the layout.
        View view = getLayoutInflater().inflate(R.layout.theme_style2_activity, null, false);
        // Each lookup first stores its ID in id. When a view is missing, the nesting falls through
        // with that ID still set, so the exception names the exact missing resource. The
        // coordinator layout is checked for presence but is not kept in the binding.
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = R.id.btnUnlock;
            CenterTextLayout btnUnlock = (CenterTextLayout) ViewBindings.findChildViewById(view, id);
            if (btnUnlock != null) {
                id = R.id.coordinatorLayout;
                if ((CoordinatorLayout) ViewBindings.findChildViewById(view, id) != null) {
                    id = R.id.flDownload;
                    FrameLayout flDownload = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (flDownload != null) {
                        id = R.id.flUnlock;
                        FrameLayout flUnlock = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (flUnlock != null) {
                            id = R.id.ivClose;
                            AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (ivClose != null) {
                                id = R.id.ivPreview;
                                RoundedRatioImageView ivPreview = (RoundedRatioImageView) ViewBindings.findChildViewById(view, id);
                                if (ivPreview != null) {
                                    id = R.id.llMainLayout;
                                    LinearLayout llMainLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (llMainLayout != null) {
                                        id = R.id.loadingBar;
                                        ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                        if (loadingBar != null) {
                                            id = R.id.pbDownloadPercent;
                                            ProgressBar pbDownloadPercent = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                            if (pbDownloadPercent != null) {
                                                id = R.id.recyclerList;
                                                RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                if (recyclerList != null) {
                                                    id = R.id.statusView;
                                                    StatusPageView statusView = (StatusPageView) ViewBindings.findChildViewById(view, id);
                                                    if (statusView != null) {
                                                        id = R.id.tvAction;
                                                        AppCompatTextView tvAction = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvAction != null) {
                                                            id = R.id.tvDownloadPercent;
                                                            AppCompatTextView tvDownloadPercent = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvDownloadPercent != null) {
                                                                id = R.id.tvName;
                                                                AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                if (tvName != null) {
                                                                    id = R.id.tvThemeStatus;
                                                                    AppCompatTextView tvThemeStatus = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (tvThemeStatus != null) {
                                                                        return new ThemeDetailStyle2Binding((ConstraintLayout) view, appBarLayout,
                                                                                btnUnlock, flDownload, flUnlock, ivClose, ivPreview,
                                                                                llMainLayout, loadingBar, pbDownloadPercent, recyclerList,
                                                                                statusView, tvAction, tvDownloadPercent, tvName, tvThemeStatus);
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
        // This point is reached only when a required child was not found, and id holds that
        // child's ID.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListeners() {
        // Each registration here is paired with a removal in onDestroy.
        // LocalBroadcastManager.getInstance returns the same per-process manager, so onDestroy can
        // unregister through a fresh getInstance call.
        TmUnlockRewardEvent.INSTANCE.addListener(this.downloadListener);
        DetailNaEvent.INSTANCE.addListener(this.adListener);
        // downloadReceiver handles both actions and then filters them further by the url extra.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED");
        intentFilter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(this.downloadReceiver, intentFilter);
        ((ThemeDetailStyle2Binding) getViewBinding()).ivClose.setOnClickListener(new ThemeDetailCloseClickListener(this, 3));
        ((ThemeDetailStyle2Binding) getViewBinding()).statusView.setRetryListener(new ResetStateAction(this));
        // The action button and the unlock button send clicks through ClickThrottleListener
        // wrappers around handlers that receive this activity.
        AppCompatTextView tvAction = ((ThemeDetailStyle2Binding) getViewBinding()).tvAction;
        Intrinsics.checkNotNullExpressionValue(tvAction, "binding.tvAction");
        tvAction.setOnClickListener(new ClickThrottleListener(new ButtonClickHandler(this)));
        CenterTextLayout btnUnlock = ((ThemeDetailStyle2Binding) getViewBinding()).btnUnlock;
        Intrinsics.checkNotNullExpressionValue(btnUnlock, "binding.btnUnlock");
        btnUnlock.setOnClickListener(new ClickThrottleListener(new UnlockDialogClickHandler(this)));
        // These observers use this activity as lifecycle owner, so LiveData drops them on
        // destruction without explicit removal. Each inner lambda class is wrapped in
        // FunctionObserver so it can be passed as an Observer.
        getThemeDetailViewModel().isUnlocked.observe(this, new FunctionObserver(new LoadingObserver()));
        getThemeDetailViewModel().theme.observe(this, new FunctionObserver(new ThemeObserver()));
        getThemeDetailViewModel().itemsObservable.observe(this, new FunctionObserver(new ItemsObserver()));
        getThemeDetailViewModel().emptyState.observe(this, new FunctionObserver(new ErrorObserver()));
        getThemeDetailViewModel().state.observe(this, new FunctionObserver(new StateObserver()));
        getThemeDetailViewModel().progress.observe(this, new FunctionObserver(new ProgressObserver()));
        getThemeDetailViewModel().shareEnabled.observe(this, new FunctionObserver(new FailedObserver()));
        getThemeDetailViewModel().adShown.observe(this, new FunctionObserver(new ShowDialogObserver()));
        getThemeDetailViewModel().adObservable.observe(this, new FunctionObserver(new ShowAdObserver()));
        // The event view model's streams are wrapped in EventObserver instead. Unlock requests
        // lead to the reward ad, and action results lead to applying the theme with operate set to
        // popup.
        getDownloadViewModel().unlockEventData.observe(this, new EventObserver<>(new UnlockObserver()));
        getDownloadViewModel().actionResultData.observe(this, new EventObserver<>(new PopupObserver()));
    }

    @Override
    public final void initViews() {
        // The intent is read first, so the view model has its keys and has started loading before
        // the views and adapter are wired.
        parseIntent();
        this.adapter.onItemClick = new ItemClickObserver();
        // A two-column grid. The span lookup gives native ad rows both columns, while theme items
        // take one column each.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public final int getSpanSize(int position) {
                // Native ads span the full row
                return ThemeDetailStyle2Activity.this.adapter.getItemViewType(position) == R.layout.native_ad_item ? 2 : 1;
            }
        });
        RecyclerView recyclerList = ((ThemeDetailStyle2Binding) getViewBinding()).recyclerList;
        recyclerList.setLayoutManager(gridLayoutManager);
        recyclerList.setAdapter(this.adapter);
        ((ThemeDetailStyle2Binding) getViewBinding()).pbDownloadPercent.setProgress(0);
        ((ThemeDetailStyle2Binding) getViewBinding()).tvDownloadPercent.setText("0%");
        // Progress starts at 0%, and the percentage label stays hidden until StateObserver case 5
        // shows it.
        AppCompatTextView tvDownloadPercent = ((ThemeDetailStyle2Binding) getViewBinding()).tvDownloadPercent;
        Intrinsics.checkNotNullExpressionValue(tvDownloadPercent, "binding.tvDownloadPercent");
        ActivityLauncher.hide(tvDownloadPercent);
        // The height-to-width ratio picks the header fractions. For example, 2400x1080 gives about
        // 2.22, so 0.12 and 0.07. 2000x1080 gives about 1.85, so 0.11 and 0.05. 1920x1080 gives
        // about 1.78, so 0.045 and 0.015.
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        float ratio = (float) screenHeight / screenWidth;
        float f2;
        float f3;
        // Header offsets depend on how tall the screen is
        if (ratio >= 1.9d) {
            f2 = 0.12f;
            f3 = 0.07f;
        } else if (ratio >= 1.8d) {
            f2 = 0.11f;
            f3 = 0.05f;
        } else {
            f2 = 0.045f;
            f3 = 0.015f;
        }
        // PaddingUpdater receives the chosen fractions, screen size, ratio, activity and
        // horizontal padding. It is posted to the root view, so it runs later on the main thread
        // rather than inside initViews.
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.theme_detail_header_padding_horizontal);
        ((ThemeDetailStyle2Binding) getViewBinding()).rootView.post(new PaddingUpdater(f2, screenHeight, f3, this, dimensionPixelSize, screenWidth, ratio));
    }

    @Override
    public final void initStatusBar() {
        StatusBarUtils.setDefaultStatusBar(this);
    }

    @Override
    public final String getPageName() {
        return "ThemeDetailStyle2Activity";
    }

    /**
     * Asks the download service to fetch the current theme. It does nothing when the download key
     * is null or blank, or when the package name is blank.
     */
    public final void startDownload() {
        ThemeDetailViewModel themeDetailViewModel = getThemeDetailViewModel();
        String downloadUrl = themeDetailViewModel.downloadKey;
        if (downloadUrl == null || StringExtensions.isBlank(downloadUrl) || StringExtensions.isBlank(themeDetailViewModel.packageName)) {
            return;
        }
        themeDetailViewModel.adShownLive.setValue(Boolean.TRUE);
        ThemeDownloadTracker.getInstance().track(themeDetailViewModel.packageName);
        Context context = AppContextHolder.getInstance().getContext();
        Theme value = (Theme) themeDetailViewModel.theme.getValue();
        String name = value != null ? value.name : null;
        String url = themeDetailViewModel.downloadKey;
        Intrinsics.checkNotNull(url);
        // A null theme name is sent as an empty string. The URL cannot be null here because of the
        // guard at the top.
        PackThemeDownloadService.startDownload(context, name == null ? "" : name, url, themeDetailViewModel.packageName);
        Context appContext = App.getContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "getContext()");
        // For the download analytics event, name and key fall back to empty strings when the theme
        // value or its fields are null.
        EventParams.AnalyticsParams params = ReportHelper.buildInstalledParams(appContext);
        Theme value2 = (Theme) themeDetailViewModel.theme.getValue();
        String name2 = value2 != null ? value2.name : null;
        params.put("name", name2 == null ? "" : name2);
        String pkgName = value2 != null ? value2.pkg_name : null;
        params.put("key", pkgName != null ? pkgName : "");
        params.put("source", themeDetailViewModel.source);
        EventReporter.logEvent("rs_detail_page", "download", params);
    }

    /**
     * Maps ThemeStatus ordinals to StateObserver cases. Ordinal 2 gives case 1, ordinal 5 gives
     * case 2, ordinal 1 gives case 3, ordinal 0 gives case 4, ordinal 3 gives case 5, and ordinal
     * 4 gives case 6. Any ordinal left unassigned stays 0 and falls to the default branch.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Indexed by ThemeStatus ordinal
            int[] iArr = new int[ThemeStatus.values().length];
            iArr[2] = 1;
            iArr[5] = 2;
            iArr[1] = 3;
            iArr[0] = 4;
            iArr[3] = 5;
            iArr[4] = 6;
            $EnumSwitchMapping$0 = iArr;
        }
    }

    /**
     * Used for unlock success (succeed true) and by StateObserver cases 1 and 2 (false). Only the
     * status text differs; both paths hide the unlock and download frames and show the action
     * button labelled download.
     */
    public final void updateUnlockState(boolean succeed) {
        ((ThemeDetailStyle2Binding) getViewBinding()).tvThemeStatus.setText(getString(succeed ? R.string.unlock_keyboard_successfully : R.string.download_theme_description));
        FrameLayout flDownload = ((ThemeDetailStyle2Binding) getViewBinding()).flDownload;
        Intrinsics.checkNotNullExpressionValue(flDownload, "binding.flDownload");
        ActivityLauncher.hide(flDownload);
        FrameLayout flUnlock = ((ThemeDetailStyle2Binding) getViewBinding()).flUnlock;
        Intrinsics.checkNotNullExpressionValue(flUnlock, "binding.flUnlock");
        ActivityLauncher.hide(flUnlock);
        ((ThemeDetailStyle2Binding) getViewBinding()).tvAction.setText(getString(R.string.download));
        AppCompatTextView tvAction = ((ThemeDetailStyle2Binding) getViewBinding()).tvAction;
        Intrinsics.checkNotNullExpressionValue(tvAction, "binding.tvAction");
        ActivityLauncher.show(tvAction);
    }

    /**
     * Fills the view model from the intent and starts loading. An intent-less activity skips
     * everything, including the show event and loadTheme.
     */
    public final void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        intent.getIntExtra("theme_details_type", 0);
        ThemeDetailViewModel themeDetailViewModel = getThemeDetailViewModel();
        Objects.requireNonNull(themeDetailViewModel);
        // The key pair is chosen in priority order: a serialized Theme, then a parcelled Item,
        // then the plain key and package_name extras. Any missing string becomes empty.
        Item item = (Item) intent.getParcelableExtra("key_item");
        Theme theme = (Theme) intent.getSerializableExtra("key_theme");
        String stringExtra = intent.getStringExtra("key_source");
        // The source defaults to empty, so analytics and the tryout intent never receive null.
        if (stringExtra == null) {
            stringExtra = "";
        }
        themeDetailViewModel.source = stringExtra;
        if (theme != null) {
            String themeKey = theme.key;
            themeDetailViewModel.pkgName = themeKey == null ? "" : themeKey;
            String themePackage = theme.pkg_name;
            themeDetailViewModel.packageName = themePackage == null ? "" : themePackage;
        } else if (item != null) {
            String itemKey = item.key;
            themeDetailViewModel.pkgName = itemKey == null ? "" : itemKey;
            String itemPackage = item.pkgName;
            themeDetailViewModel.packageName = itemPackage == null ? "" : itemPackage;
        } else {
            String extraKey = intent.getStringExtra("key");
            themeDetailViewModel.pkgName = extraKey == null ? "" : extraKey;
            String extraPackage = intent.getStringExtra("package_name");
            themeDetailViewModel.packageName = extraPackage != null ? extraPackage : "";
        }
        themeDetailViewModel.isFreeTheme = intent.getBooleanExtra("key_for_vip", false);
        Designer designer = (Designer) intent.getParcelableExtra("key_designer");
        Context context = App.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        EventParams.AnalyticsParams params = ReportHelper.buildInstalledParams(context);
        // The show event takes its name and key from the Item when there is one. Otherwise the key
        // is the resolved package name and no name is sent.
        String pkgName;
        if (item != null) {
            params.put("name", item.name);
            pkgName = item.pkgName;
        } else {
            pkgName = themeDetailViewModel.packageName;
        }
        params.put("key", pkgName);
        params.put("source", themeDetailViewModel.source);
        EventReporter.logEvent("rs_detail_page", "show", params);
        // Loading is started last, once every field above has been set.
        themeDetailViewModel.loadTheme();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        parseIntent();
        ((ThemeDetailStyle2Binding) getViewBinding()).appBarLayout.setExpanded(true, true);
        ((ThemeDetailStyle2Binding) getViewBinding()).recyclerList.smoothScrollToPosition(0);
    }

    @Override
    public final void finish() {
        DetailExitEvent.INSTANCE.show(this);
        super.finish();
    }

    /**
     * Removes the reward listener, the native ad listener and the download receiver registered in
     * initListeners.
     */
    @Override
    public final void onDestroy() {
        TmUnlockRewardEvent.INSTANCE.removeListener(this.downloadListener);
        DetailNaEvent.INSTANCE.removeListener(this.adListener);
        // The receiver is unregistered with the same instance and the same application-context
        // manager used in initListeners.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(this.downloadReceiver);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        // All three ad units are requested again on every resume, including after returning from
        // another screen.
        super.onResume();
        AdUnit2.load(DetailExitEvent.INSTANCE, this, null, 2, null);
        AdUnit2.load(TmUnlockRewardEvent.INSTANCE, this, null, 2, null);
        AdUnit2.load(DetailNaEvent.INSTANCE, this, null, 2, null);
    }

    /**
     * Opens the keyboard tryout screen for this theme with tryout type 3 and the current package
     * and source. It then logs an apply event tagged with operate and finishes this page, which
     * also runs the exit-ad call in finish.
     */
    public final void applyTheme(String operate) {
        String themePackageName = getThemeDetailViewModel().packageName;
        String source = getThemeDetailViewModel().source;
        // Both values come from parseIntent, which replaces null with empty strings, so these
        // checks pass once the intent has been read.
        Intrinsics.checkNotNullParameter(themePackageName, "themePackageName");
        Intrinsics.checkNotNullParameter(source, "source");
        Intent intent = new Intent(this, TryoutKeyboardActivity.class);
        intent.putExtra("key_tryout_type", 3);
        intent.putExtra("key_package_name", themePackageName);
        intent.putExtra("key_source", source);
        startActivity(intent);
        ThemeDetailViewModel themeDetailViewModel = getThemeDetailViewModel();
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        Objects.requireNonNull(themeDetailViewModel);
        EventParams.AnalyticsParams params = ReportHelper.buildInstalledParams(applicationContext);
        Theme value = (Theme) themeDetailViewModel.theme.getValue();
        String name = value != null ? value.name : null;
        params.put("name", name == null ? "" : name);
        String pkgName = value != null ? value.pkg_name : null;
        params.put("key", pkgName != null ? pkgName : "");
        params.put("source", themeDetailViewModel.source);
        params.put("operate", operate);
        EventReporter.logEvent("rs_detail_page", "apply", params);
        finish();
    }

    /**
     * Handles the outcome of the reward flow and is called from the reward listener's onAdClosed.
     * isLoading is cleared first so a later onAdLoaded no longer shows the ad. On success it sets
     * needsCostTag, shows the unlocked state and starts the download. On failure it hides the
     * spinner, brings back the unlock button and posts progress 0.
     */
    public static final void updateDownloadState(ThemeDetailStyle2Activity themeDetailStyle2Activity, boolean unlocked) {
        if (!themeDetailStyle2Activity.isFinishing()) {
            themeDetailStyle2Activity.getThemeDetailViewModel().isLoading = false;
            if (unlocked) {
                themeDetailStyle2Activity.getThemeDetailViewModel().needsCostTag = true;
                themeDetailStyle2Activity.updateUnlockState(true);
                themeDetailStyle2Activity.startDownload();
                return;
            }
            ProgressBar loadingBar = ((ThemeDetailStyle2Binding) themeDetailStyle2Activity.getViewBinding()).loadingBar;
            Intrinsics.checkNotNullExpressionValue(loadingBar, "binding.loadingBar");
            ActivityLauncher.hide(loadingBar);
            CenterTextLayout btnUnlock = ((ThemeDetailStyle2Binding) themeDetailStyle2Activity.getViewBinding()).btnUnlock;
            Intrinsics.checkNotNullExpressionValue(btnUnlock, "binding.btnUnlock");
            ActivityLauncher.show(btnUnlock);
            themeDetailStyle2Activity.getDownloadViewModel().postProgress(0);
        }
    }

    /**
     * Mirrors the empty-state flag. True shows a short network-error toast (duration 0 is
     * Toast.LENGTH_SHORT) and the status view's error view; false hides that error view.
     */
    public final class ErrorObserver extends Lambda implements Function1 {
        public ErrorObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            Boolean dataError = (Boolean) p1;
            Intrinsics.checkNotNullExpressionValue(dataError, "dataError");
            if (dataError.booleanValue()) {
                Toast.makeText(ThemeDetailStyle2Activity.this, R.string.connection_error_network, 0).show();
            }
            ThemeDetailStyle2Binding binding = ThemeDetailStyle2Activity.getBinding(ThemeDetailStyle2Activity.this);
            binding.statusView.setErrorVisible(dataError);
            return Unit.INSTANCE;
        }
    }

    /**
     * On true, reports the failure with a toast and sets unlockedData in the event view model to
     * true. False changes nothing.
     */
    public final class FailedObserver extends Lambda implements Function1 {
        public FailedObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            Boolean failed = (Boolean) p1;
            Intrinsics.checkNotNullExpressionValue(failed, "failed");
            if (failed.booleanValue()) {
                ThemeDetailStyle2Activity.this.showToast(R.string.download_failed);
                ThemeDetailStyle2Activity.this.getDownloadViewModel().unlockedData.setValue(Boolean.TRUE);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Opens a detail page for a tapped feed item, passing it as key_item with source
     * theme_detail_feed. Because no Theme extra is set, parseIntent takes the Item branch for that
     * page.
     */
    public final class ItemClickObserver extends Lambda implements Function1 {
        public ItemClickObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            ThemePageItem pageItem = (ThemePageItem) p1;
            Intrinsics.checkNotNullParameter(pageItem, "item");
            Context context = ThemeDetailStyle2Activity.this;
            int i = ThemeDetailStyle2Activity.UNUSED_INDEX;
            Objects.requireNonNull(context);
            Item item = pageItem.getPageItem().toItem();
            Intrinsics.checkNotNullParameter(item, "item");
            Intent intent = new Intent(context, ThemeDetailStyle2Activity.class);
            intent.putExtra("key_source", "theme_detail_feed");
            intent.putExtra("key_item", item);
            context.startActivity(intent);
            return Unit.INSTANCE;
        }
    }

    /**
     * Replaces the adapter contents with the emitted list and redraws every row. The adapter
     * copies the elements into its own list, so it picks up a new ad or item only on the next
     * emission.
     */
    public final class ItemsObserver extends Lambda implements Function1 {
        public ItemsObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            List it = (List) p1;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            ThemePageAdapter themePageAdapter = ThemeDetailStyle2Activity.this.adapter;
            Objects.requireNonNull(themePageAdapter);
            themePageAdapter.items.clear();
            themePageAdapter.items.addAll(it);
            themePageAdapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
    }

    /**
     * Shows or hides the status view's loading indicator from the value of the isUnlocked stream.
     */
    public final class LoadingObserver extends Lambda implements Function1 {
        public LoadingObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            Boolean it = (Boolean) p1;
            StatusPageView statusPageView = ThemeDetailStyle2Activity.getBinding(ThemeDetailStyle2Activity.this).statusView;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            statusPageView.setLoadingVisible(it.booleanValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * The emitted Boolean is read but does not matter: every result applies the theme with operate
     * set to popup.
     */
    public final class PopupObserver extends Lambda implements Function1 {
        public PopupObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            ((Boolean) p1).booleanValue();
            ThemeDetailStyle2Activity.this.applyTheme("popup");
            return Unit.INSTANCE;
        }
    }

    /**
     * Only values from 0 to 100 update the bar, the label and the event view model. For example,
     * 42 sets the bar to 42 and the label to 42%, while -1 changes nothing. Exactly 100 also posts
     * the finish event.
     */
    public final class ProgressObserver extends Lambda implements Function1 {
        public ProgressObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            Integer progress = (Integer) p1;
            ThemeDetailStyle2Activity themeDetailStyle2Activity = ThemeDetailStyle2Activity.this;
            Intrinsics.checkNotNullExpressionValue(progress, "progress");
            int progressValue = progress.intValue();
            int i = ThemeDetailStyle2Activity.UNUSED_INDEX;
            Objects.requireNonNull(themeDetailStyle2Activity);
            boolean inRange = false;
            if (progressValue >= 0 && progressValue < 101) {
                inRange = true;
            }
            if (inRange) {
                ((ThemeDetailStyle2Binding) themeDetailStyle2Activity.getViewBinding()).pbDownloadPercent.setProgress(progressValue);
                ((ThemeDetailStyle2Binding) themeDetailStyle2Activity.getViewBinding()).tvDownloadPercent.setText(progressValue + "%");
                themeDetailStyle2Activity.getDownloadViewModel().postProgressValue(progressValue);
            }
            if (progressValue == 100) {
                themeDetailStyle2Activity.getDownloadViewModel().postFinish();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Each emission requests another native ad load, and the emitted value is not used. A
     * successful load reaches adListener, which adds the ad to the feed only if none is there yet.
     */
    public final class ShowAdObserver extends Lambda implements Function1 {
        public ShowAdObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            AdUnit2.load(DetailNaEvent.INSTANCE, ThemeDetailStyle2Activity.this, null, 2, null);
            return Unit.INSTANCE;
        }
    }

    /**
     * Switches to the download frame and hides the action button and unlock frame. If the dialog
     * from an earlier emission is still showing, progress 1 is posted to the event view model.
     * Otherwise a new dialog is shown under the tag DownloadDialog and kept in downloadDialog.
     */
    public final class ShowDialogObserver extends Lambda implements Function1 {
        public ShowDialogObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            AppCompatTextView tvAction = ThemeDetailStyle2Activity.getBinding(ThemeDetailStyle2Activity.this).tvAction;
            Intrinsics.checkNotNullExpressionValue(tvAction, "binding.tvAction");
            ActivityLauncher.hide(tvAction);
            FrameLayout flUnlock = ThemeDetailStyle2Activity.getBinding(ThemeDetailStyle2Activity.this).flUnlock;
            Intrinsics.checkNotNullExpressionValue(flUnlock, "binding.flUnlock");
            ActivityLauncher.hide(flUnlock);
            FrameLayout flDownload = ThemeDetailStyle2Activity.getBinding(ThemeDetailStyle2Activity.this).flDownload;
            Intrinsics.checkNotNullExpressionValue(flDownload, "binding.flDownload");
            ActivityLauncher.show(flDownload);
            ThemeDetailStyle2Activity themeDetailStyle2Activity = ThemeDetailStyle2Activity.this;
            ThemeUnlockDialog currentDialog = themeDetailStyle2Activity.downloadDialog;
            if (currentDialog != null && currentDialog.isShowing()) {
                themeDetailStyle2Activity.getDownloadViewModel().postProgress(1);
            } else {
                ThemeUnlockDialog dialog = ThemeUnlockDialog.factory.newDownloadDialog(null);
                FragmentManager supportFragmentManager = themeDetailStyle2Activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                dialog.show(supportFragmentManager, "DownloadDialog");
                themeDetailStyle2Activity.downloadDialog = dialog;
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Applies the UI for each status through WhenMappings. A null status becomes -1 and changes
     * nothing.
     */
    public final class StateObserver extends Lambda implements Function1 {
        public StateObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            ThemeStatus it = (ThemeStatus) p1;
            ThemeDetailStyle2Activity themeDetailStyle2Activity = ThemeDetailStyle2Activity.this;
            int i = ThemeDetailStyle2Activity.UNUSED_INDEX;
            Objects.requireNonNull(themeDetailStyle2Activity);
            switch (it == null ? -1 : WhenMappings.$EnumSwitchMapping$0[it.ordinal()]) {
                // Cases 1 and 2 (ordinals 2 and 5) return to the plain download button via
                // updateUnlockState(false).
                case 1:
                case 2:
                    themeDetailStyle2Activity.updateUnlockState(false);
                    break;
                // Cases 3 and 4 (ordinals 1 and 0) show the success text, hide both frames and
                // relabel the action button to apply.
                case 3:
                case 4: {
                    ((ThemeDetailStyle2Binding) themeDetailStyle2Activity.getViewBinding()).tvThemeStatus.setText(themeDetailStyle2Activity.getString(R.string.download_theme_success_text));
                    FrameLayout flUnlock = ((ThemeDetailStyle2Binding) themeDetailStyle2Activity.getViewBinding()).flUnlock;
                    Intrinsics.checkNotNullExpressionValue(flUnlock, "binding.flUnlock");
                    ActivityLauncher.hide(flUnlock);
                    FrameLayout flDownload = ((ThemeDetailStyle2Binding) themeDetailStyle2Activity.getViewBinding()).flDownload;
                    Intrinsics.checkNotNullExpressionValue(flDownload, "binding.flDownload");
                    ActivityLauncher.hide(flDownload);
                    ((ThemeDetailStyle2Binding) themeDetailStyle2Activity.getViewBinding()).tvAction.setText(themeDetailStyle2Activity.getString(R.string.action_apply_title));
                    AppCompatTextView tvAction = ((ThemeDetailStyle2Binding) themeDetailStyle2Activity.getViewBinding()).tvAction;
                    Intrinsics.checkNotNullExpressionValue(tvAction, "binding.tvAction");
                    ActivityLauncher.show(tvAction);
                    break;
                }
                // Case 5 (ordinal 3) shows the download frame with its bar and percentage, and
                // hides the action button.
                case 5: {
                    FrameLayout flDownload2 = ((ThemeDetailStyle2Binding) themeDetailStyle2Activity.getViewBinding()).flDownload;
                    Intrinsics.checkNotNullExpressionValue(flDownload2, "binding.flDownload");
                    ActivityLauncher.show(flDownload2);
                    ProgressBar pbDownloadPercent = ((ThemeDetailStyle2Binding) themeDetailStyle2Activity.getViewBinding()).pbDownloadPercent;
                    Intrinsics.checkNotNullExpressionValue(pbDownloadPercent, "binding.pbDownloadPercent");
                    ActivityLauncher.show(pbDownloadPercent);
                    AppCompatTextView tvDownloadPercent = ((ThemeDetailStyle2Binding) themeDetailStyle2Activity.getViewBinding()).tvDownloadPercent;
                    Intrinsics.checkNotNullExpressionValue(tvDownloadPercent, "binding.tvDownloadPercent");
                    ActivityLauncher.show(tvDownloadPercent);
                    AppCompatTextView tvAction2 = ((ThemeDetailStyle2Binding) themeDetailStyle2Activity.getViewBinding()).tvAction;
                    Intrinsics.checkNotNullExpressionValue(tvAction2, "binding.tvAction");
                    ActivityLauncher.hide(tvAction2);
                    break;
                }
                // Case 6 (ordinal 4) shows the unlock hint, the unlock frame and the unlock
                // button. It hides the spinner, the action button and the download frame.
                case 6: {
                    ((ThemeDetailStyle2Binding) themeDetailStyle2Activity.getViewBinding()).tvThemeStatus.setText(themeDetailStyle2Activity.getString(R.string.unlock_keyboard_theme_hint_text));
                    FrameLayout flUnlock2 = ((ThemeDetailStyle2Binding) themeDetailStyle2Activity.getViewBinding()).flUnlock;
                    Intrinsics.checkNotNullExpressionValue(flUnlock2, "binding.flUnlock");
                    ActivityLauncher.show(flUnlock2);
                    ProgressBar loadingBar = ((ThemeDetailStyle2Binding) themeDetailStyle2Activity.getViewBinding()).loadingBar;
                    Intrinsics.checkNotNullExpressionValue(loadingBar, "binding.loadingBar");
                    ActivityLauncher.hide(loadingBar);
                    CenterTextLayout btnUnlock = ((ThemeDetailStyle2Binding) themeDetailStyle2Activity.getViewBinding()).btnUnlock;
                    Intrinsics.checkNotNullExpressionValue(btnUnlock, "binding.btnUnlock");
                    ActivityLauncher.show(btnUnlock);
                    AppCompatTextView tvAction3 = ((ThemeDetailStyle2Binding) themeDetailStyle2Activity.getViewBinding()).tvAction;
                    Intrinsics.checkNotNullExpressionValue(tvAction3, "binding.tvAction");
                    ActivityLauncher.hide(tvAction3);
                    FrameLayout flDownload3 = ((ThemeDetailStyle2Binding) themeDetailStyle2Activity.getViewBinding()).flDownload;
                    Intrinsics.checkNotNullExpressionValue(flDownload3, "binding.flDownload");
                    ActivityLauncher.hide(flDownload3);
                    break;
                }
                default:
                    break;
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Loads the preview image with Glide into ivPreview, showing the placeholder until the image
     * arrives, and sets the theme name.
     */
    public final class ThemeObserver extends Lambda implements Function1 {
        public ThemeObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            Theme it = (Theme) p1;
            ThemeDetailStyle2Activity themeDetailStyle2Activity = ThemeDetailStyle2Activity.this;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            int i = ThemeDetailStyle2Activity.UNUSED_INDEX;
            ((RequestBuilder) Glide.with(themeDetailStyle2Activity).load(it.preview).placeholder(R.drawable.promotion_theme_placeholder)).into(((ThemeDetailStyle2Binding) themeDetailStyle2Activity.getViewBinding()).ivPreview);
            ((ThemeDetailStyle2Binding) themeDetailStyle2Activity.getViewBinding()).tvName.setText(it.name);
            return Unit.INSTANCE;
        }
    }

    /**
     * Starts an unlock request. The existing branch comment below covers the choice; the loading
     * path also sets isLoading, which lets the reward listener's onAdLoaded show the ad once it
     * arrives.
     */
    public final class UnlockObserver extends Lambda implements Function1 {
        public UnlockObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            Intrinsics.checkNotNullParameter((Unit) p1, "it");
            ThemeDetailStyle2Activity themeDetailStyle2Activity = ThemeDetailStyle2Activity.this;
            int i = ThemeDetailStyle2Activity.UNUSED_INDEX;
            Objects.requireNonNull(themeDetailStyle2Activity);
            TmUnlockRewardEvent rewardUnit = TmUnlockRewardEvent.INSTANCE;
            // Show the reward ad if it is ready, otherwise load it and wait
            if (rewardUnit.isLoaded()) {
                rewardUnit.show(themeDetailStyle2Activity);
            } else {
                themeDetailStyle2Activity.getThemeDetailViewModel().isLoading = true;
                themeDetailStyle2Activity.getDownloadViewModel().postUnlockResult();
                View loadingBar = ((ThemeDetailStyle2Binding) themeDetailStyle2Activity.getViewBinding()).loadingBar;
                // The spinner is hidden again by onAdLoaded or by the failure branch of
                // updateDownloadState.
                Intrinsics.checkNotNullExpressionValue(loadingBar, "binding.loadingBar");
                loadingBar.setVisibility(View.VISIBLE);
                CenterTextLayout btnUnlock = ((ThemeDetailStyle2Binding) themeDetailStyle2Activity.getViewBinding()).btnUnlock;
                Intrinsics.checkNotNullExpressionValue(btnUnlock, "binding.btnUnlock");
                ActivityLauncher.hide(btnUnlock);
                AdUnit2.load(rewardUnit, themeDetailStyle2Activity, null, 2, null);
            }
            return Unit.INSTANCE;
        }
    }
}
