/*
 * Shows one theme's detail page and runs its unlock, download and apply flow. Two lazily created
 * view models hold the state: the detail model carries theme, status, progress and error LiveData
 * filled from the launch intent, and the event model carries unlock and popup events. initView
 * connects observers from both to the page binding. Downloads start through
 * PackThemeDownloadService and report back as local broadcasts, which DownloadReceiver writes into
 * the detail model, so the status and progress observers redraw the page. Leaving through
 * openTryout or applyTheme clears notifyOnFinish, so finish then skips the exit unit.
 */
package com.bralerix.ui.themes.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;

import base.BindingActivity;

import theme.ThemeManager;
import text.StringExtensions;
import launcher.ActivityLauncher;
import permission.PermissionChecker;
import tracker.ThemeDownloadTracker;
import adevents.AdEventListener;
import app.context.AppContextHolder;
import remoteconfig.RemoteConfig;
import ui.setup.BundleFactory;
import app.crop.ActivityClickListener;
import app.themedetail.ThemeDetailEventViewModel;
import app.themedetail.ThemeDetailPage;
import app.themedetail.ThemeDetailViewModel;
import app.themedetail.ThemeStatus;
import ads.AdUnit2;
import ads.RewardAdListener;
import ads.ViewAdUnit;
import common2.EventObserver;
import tracking.DetailEnterEvent;
import com.bralerix.ui.themes.detail.style2.ThemeDetailStyle2Activity;
import tracking.DetailExitEvent;
import tracking.DetailNabEvent;
import tracking.DownloadNaEvent;
import tracking.TmUnlockRewardEvent;
import tracking.UnlockNaEvent;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import kotlin.Unit;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeDetailActivity extends BindingActivity {
    /**
     * Builds launch intents for this page; the theme_detail_plan remote value decides which
     * activity class is opened.
     */
    public static final IntentFactory companion = new IntentFactory();
    /**
     * Set from the theme_details_type extra in initData, and 0 when that extra is absent; a value
     * of 1 puts the page in setup mode.
     */
    public int detailsType;
    /**
     * Holds the unlock dialog most recently opened by the action button. DownloadActionObserver
     * checks whether it is still showing before it opens a separate download dialog.
     */
    public ThemeUnlockDialog currentDialog;
    /**
     * Each holder creates its view model on first getValue, inside this activity's ViewModelStore,
     * so the same instance survives configuration changes.
     */
    public final ViewModelLazy detailViewModel;
    public final ViewModelLazy actionViewModel;
    /**
     * Starts true. openTryout and applyTheme clear it just before finishing, so only other exits,
     * such as close or back, show the exit unit.
     */
    public boolean notifyOnFinish;
    /**
     * Registered in the constructor, because activity-result launchers must be registered before
     * the activity reaches the started state.
     */
    public final ActivityResultLauncher<Intent> setupLauncher;
    /**
     * Registered with the local broadcast manager in initView and unregistered in onDestroy.
     */
    public final DownloadReceiver downloadReceiver;
    /**
     * Added to the unlock reward unit in initView and removed in onDestroy; its unlockPending flag
     * is shared with ApplyObserver and onResume.
     */
    public final PurchaseCallback purchaseCallback;

    /**
     * Shows the page ad, registers the reward listener and the download receiver, and subscribes
     * every observer with this activity as lifecycle owner. The observers therefore run only while
     * the activity is started, and they are dropped when it is destroyed.
     */
    @Override
    public final void initView() {
        ((ThemeDetailPage) getBinding()).showAd();
        TmUnlockRewardEvent.INSTANCE.addListener(purchaseCallback);
        // Only progress and status actions reach DownloadReceiver; it then filters them further by
        // download key.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED");
        filter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(downloadReceiver, filter);
        // Fragment results posted under request_code_download go to the given listener, delivered
        // only while this activity is at least started.
        getSupportFragmentManager()
                .setFragmentResultListener("request_code_download", this, new androidx.camera.view.IndexedResultListener(this, 9));
        // The values of finishDataView go straight to setLoading.
        LiveData finishData = getThemeViewModel().finishDataView;
        // Each observer below is a local Kotlin Function1 wrapped in FunctionObserver; the
        // not-null checks inside them throw NullPointerException if a null value is posted.
        final class LoadingObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                Boolean loading = (Boolean) value;
                ThemeDetailPage page = getBindingOf(ThemeDetailActivity.this);
                Intrinsics.checkNotNullExpressionValue(loading, "it");
                page.setLoading(loading);
                return Unit.INSTANCE;
            }

            public LoadingObserver() {
                super(1);
            }
        }
        LoadingObserver loadingObserver = new LoadingObserver();
        finishData.observe(this, new FunctionObserver(loadingObserver));
        LiveData themeData = getThemeViewModel().themeDataView;
        final class ThemeObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                Theme theme = (Theme) value;
                ThemeDetailPage page = getBindingOf(ThemeDetailActivity.this);
                Intrinsics.checkNotNullExpressionValue(theme, "it");
                page.bindTheme(theme);
                // Every new theme value records a show event, so setting the theme twice tracks
                // two shows.
                ThemeDetailActivity.this.getThemeViewModel().trackDetailPage(ThemeDetailActivity.this.getIntent(), "show");
                return Unit.INSTANCE;
            }

            public ThemeObserver() {
                super(1);
            }
        }
        ThemeObserver themeObserver = new ThemeObserver();
        themeData.observe(this, new FunctionObserver(themeObserver));
        LiveData missingItemData = getThemeViewModel().missingItemData;
        final class DataErrorObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                Boolean dataError = (Boolean) value;
                Intrinsics.checkNotNullExpressionValue(dataError, "dataError");
                // Only true shows the network error; false leaves the page unchanged.
                if (dataError) {
                    getBindingOf(ThemeDetailActivity.this)
                            .showNetworkError(new ThemeDetailIntentHandler(ThemeDetailActivity.this));
                }
                return Unit.INSTANCE;
            }

            public DataErrorObserver() {
                super(1);
            }
        }
        DataErrorObserver dataErrorObserver = new DataErrorObserver();
        missingItemData.observe(this, new FunctionObserver(dataErrorObserver));
        LiveData statusDataView = getThemeViewModel().statusDataView;
        final class StateObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                ThemeStatus status = (ThemeStatus) value;
                BindingActivity activity = ThemeDetailActivity.this;
                IntentFactory factory = ThemeDetailActivity.companion;
                Objects.requireNonNull(activity);
                // Each status ordinal selects the state shown on the page
                switch (status == null ? -1 : status.ordinal()) {
                    case 2:
                    case 5:
                        ((ThemeDetailPage) activity.getBinding()).showDownloadButton();
                        break;
                    case 1:
                    case 0:
                        ((ThemeDetailPage) activity.getBinding()).showInstalledState();
                        break;
                    case 4:
                        ((ThemeDetailPage) activity.getBinding()).showDefaultState();
                        break;
                    case 3:
                        ((ThemeDetailPage) activity.getBinding()).showLoadingState();
                        break;
                    // A null status maps to -1 and, like any ordinal above 5, leaves the page as
                    // it is. For example, ordinal 3 shows the loading state and ordinal 5 shows
                    // the download button.
                    default:
                        break;
                }
                return Unit.INSTANCE;
            }

            public StateObserver() {
                super(1);
            }
        }
        StateObserver stateObserver = new StateObserver();
        statusDataView.observe(this, new FunctionObserver(stateObserver));
        LiveData progressDataView = getThemeViewModel().progressDataView;
        final class ProgressObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                Integer integer = (Integer) value;
                ThemeDetailActivity activity = ThemeDetailActivity.this;
                Intrinsics.checkNotNullExpressionValue(integer, "progress");
                int progress = integer;
                IntentFactory factory = ThemeDetailActivity.companion;
                Objects.requireNonNull(activity);
                // Only values 0 to 100 move the bar, so the -1 that DownloadReceiver posts for a
                // missing extra is ignored. At 100 the bar is first set to 100, then reset, and
                // the event model is told the download finished.
                if ((progress >= 0 && progress < 101 ? 1 : 0) != 0) {
                    ((ThemeDetailPage) activity.getBinding()).setDownloadProgress(progress);
                    activity.getActionViewModel().postProgressValue(progress);
                }
                if (progress == 100) {
                    ((ThemeDetailPage) activity.getBinding()).resetProgress();
                    activity.getActionViewModel().postFinish();
                }
                return Unit.INSTANCE;
            }

            public ProgressObserver() {
                super(1);
            }
        }
        ProgressObserver progressObserver = new ProgressObserver();
        progressDataView.observe(this, new FunctionObserver(progressObserver));
        LiveData loadingDataView = getThemeViewModel().loadingDataView;
        final class FailedObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                Boolean failed = (Boolean) value;
                Intrinsics.checkNotNullExpressionValue(failed, "failed");
                // A failure shows the failed state and sets unlockedData to true in the event
                // model.
                if (failed) {
                    getBindingOf(ThemeDetailActivity.this).showDownloadFailed();
                    ThemeDetailActivity.this.getActionViewModel().unlockedData.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }

            public FailedObserver() {
                super(1);
            }
        }
        FailedObserver failedObserver = new FailedObserver();
        loadingDataView.observe(this, new FunctionObserver(failedObserver));
        LiveData actionDataView = getThemeViewModel().actionDataView;
        final class DownloadActionObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                Boolean action = (Boolean) value;
                // The Boolean value is not read; every emission switches the page to its loading
                // state.
                getBindingOf(ThemeDetailActivity.this).showLoadingState();
                ThemeDetailActivity activity = ThemeDetailActivity.this;
                ThemeUnlockDialog dialog = activity.currentDialog;
                // While the unlock dialog is still open, progress 1 goes through the event model
                // instead of a new dialog. Otherwise a download dialog opens with the theme's
                // preview, or with null if no theme has loaded yet.
                if ((dialog != null && dialog.isShowing() ? 1 : 0) != 0) {
                    activity.getActionViewModel().postProgress(1);
                } else {
                    ThemeUnlockDialog.Companion companion = ThemeUnlockDialog.factory;
                    Theme theme = (Theme) activity.getThemeViewModel().themeDataView.getValue();
                    ThemeUnlockDialog downloadDialog = companion.newDownloadDialog(theme != null ? theme.preview : null);
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    downloadDialog.show(supportFragmentManager, "DownloadDialog");
                }
                return Unit.INSTANCE;
            }

            public DownloadActionObserver() {
                super(1);
            }
        }
        DownloadActionObserver downloadActionObserver = new DownloadActionObserver();
        actionDataView.observe(this, new FunctionObserver(downloadActionObserver));
        final class ApplyObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                Intrinsics.checkNotNullParameter((Unit) value, "it");
                ThemeDetailActivity activity = ThemeDetailActivity.this;
                IntentFactory factory = ThemeDetailActivity.companion;
                Objects.requireNonNull(activity);
                TmUnlockRewardEvent rewardAd = TmUnlockRewardEvent.INSTANCE;
                // A loaded reward unit is shown at once. Otherwise unlockPending is set so that
                // onAdDismissed calls show once later, and the unlock result is posted right
                // away.
                if (rewardAd.isLoaded()) {
                    // Cleared here so that a later dismissal of this shown unit does not call show
                    // a second time.
                    activity.purchaseCallback.unlockPending = false;
                    rewardAd.show(activity);
                } else {
                    activity.purchaseCallback.unlockPending = true;
                    AdUnit2.load(rewardAd, activity, null, 2, null);
                    activity.getActionViewModel().postUnlockResult();
                }
                return Unit.INSTANCE;
            }

            public ApplyObserver() {
                super(1);
            }
        }
        getActionViewModel().unlockEventDataView.observe(this, new EventObserver<>(new ApplyObserver()));
        final class PopupObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                ((Boolean) value).booleanValue();
                ThemeDetailActivity activity = ThemeDetailActivity.this;
                IntentFactory factory = ThemeDetailActivity.companion;
                activity.applyTheme("popup");
                return Unit.INSTANCE;
            }

            public PopupObserver() {
                super(1);
            }
        }
        getActionViewModel().actionResultDataView.observe(this, new EventObserver<>(new PopupObserver()));
        LiveData actionNameDataView = getActionViewModel().actionNameDataView;
        final class SourceObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                String source = (String) value;
                ThemeDetailActivity activity = ThemeDetailActivity.this;
                IntentFactory factory = ThemeDetailActivity.companion;
                ThemeDetailViewModel viewModel = activity.getThemeViewModel();
                Intent intent = ThemeDetailActivity.this.getIntent();
                Intrinsics.checkNotNullExpressionValue(source, "it");
                // Each source string posted on actionNameDataView is recorded as an unlock-popup
                // event against the launch intent.
                viewModel.trackUnlockPopup(intent, source);
                return Unit.INSTANCE;
            }

            public SourceObserver() {
                super(1);
            }
        }
        SourceObserver sourceObserver = new SourceObserver();
        actionNameDataView.observe(this, new FunctionObserver(sourceObserver));
        ((ThemeDetailPage) getBinding()).getCloseIcon().setOnClickListener(new ActivityClickListener(this, 1));
        // Handles the action button. In setup mode it opens keyboard setup when PermissionChecker
        // grants, and the tryout page otherwise. In normal mode the status ordinal picks the step:
        // 0 or 1 apply the theme, 2 or 5 start the download, 4 opens the unlock dialog, and 3,
        // null or any other ordinal do nothing.
        final class ButtonClickAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                ThemeDetailActivity activity = ThemeDetailActivity.this;
                IntentFactory factory = ThemeDetailActivity.companion;
                if (activity.isSetupMode()) {
                    if (PermissionChecker.isGranted(activity)) {
                        Bundle bundle = BundleFactory.create();
                        Intent intent = new Intent(activity, SetupKeyboardActivity.class);
                        intent.putExtra("extra_bundle", bundle);
                        // Sent through setupLauncher so that the setup result reaches the callback
                        // registered in the constructor.
                        ActivityLauncher.launch(activity.setupLauncher, intent);
                    } else {
                        activity.openTryout();
                    }
                } else {
                    ThemeStatus value = (ThemeStatus) activity.getThemeViewModel().statusDataView.getValue();
                    if (value != null) {
                        int ordinal = value.ordinal();
                        if (ordinal != 0 && ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal == 4) {
                                    activity.getThemeViewModel().trackDetailPage(activity.getIntent(), "unlock_click");
                                    activity.getThemeViewModel().trackUnlockPopup(activity.getIntent(), "show");
                                    ThemeUnlockDialog.Companion dialogFactory = ThemeUnlockDialog.factory;
                                    Theme theme = (Theme) activity.getThemeViewModel().themeDataView.getValue();
                                    // Stored in currentDialog before it is shown, so that
                                    // DownloadActionObserver can later check isShowing on it.
                                    ThemeUnlockDialog dialog = activity.currentDialog = dialogFactory.newUnlockDialog(theme != null ? theme.preview : null);
                                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                                    dialog.show(supportFragmentManager, "UnlockDialog");
                                } else if (ordinal == 5) {
                                    activity.startDownload();
                                    activity.getThemeViewModel().trackDetailPage(activity.getIntent(), "unlock_click");
                                }
                            } else {
                                activity.startDownload();
                                activity.getThemeViewModel().trackDetailPage(activity.getIntent(), "unlock_click");
                            }
                        } else {
                            activity.getThemeViewModel().trackDetailPage(activity.getIntent(), "apply_click");
                            activity.applyTheme("dialog");
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            public ButtonClickAction() {
                super(0);
            }
        }
        getBindingOf(this).setOnActionClick(new ButtonClickAction());
        // Only setup mode forces the initial state here; in normal mode the status observer
        // chooses the page state.
        if (isSetupMode()) {
            ((ThemeDetailPage) getBinding()).showInitialState();
        }
    }

    /**
     * detailsType is read before isSetupMode is called, because isSetupMode depends on it. With a
     * null intent, detailsType stays 0 and parseIntent is not called.
     */
    @Override
    public final void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            detailsType = intent.getIntExtra("theme_details_type", 0);
            getThemeViewModel().parseIntent(intent, isSetupMode());
        }
        // onResume preloads this unit only when it is non-null, so it is loaded only if it was set
        // before resume.
        getActionViewModel().themeManager = UnlockNaEvent.INSTANCE;
        // areEqual accepts a null source. The enter unit shows only on normal pages that were not
        // opened from push.
        boolean isPush = Intrinsics.areEqual(getThemeViewModel().source, "push");
        if (!isSetupMode() && !isPush) {
            DetailEnterEvent.INSTANCE.show(this);
        }
        ((ThemeDetailPage) getBinding()).resetDownloadProgress();
    }

    /**
     * In setup mode this leaves for the tryout page instead of downloading. Otherwise it does
     * nothing unless both downloadKey and packageName are non-blank. When they are, it sets
     * actionData, counts the package, and starts the download service.
     */
    public final void startDownload() {
        if (isSetupMode()) {
            openTryout();
        } else {
            ThemeDetailViewModel viewModel = getThemeViewModel();
            String downloadKey = viewModel.downloadKey;
            // The ternary gives 0 only for a non-null, non-blank key; for example, a null key
            // gives 1 and the download is skipped.
            if ((downloadKey != null && !StringExtensions.isBlank(downloadKey) ? 0 : 1) == 0 && !StringExtensions.isBlank(viewModel.packageName)) {
                viewModel.actionData.setValue(Boolean.TRUE);
                ThemeDownloadTracker.getInstance().track(viewModel.packageName);
                Context context = AppContextHolder.getInstance().getContext();
                Theme value = (Theme) viewModel.themeDataView.getValue();
                String name;
                if (value != null) {
                    name = value.name;
                } else {
                    name = null;
                }
                // Falls back to an empty name when no theme has loaded yet, so the service always
                // receives a non-null name.
                String themeName = name == null ? "" : name;
                String key = viewModel.downloadKey;
                // This check always passes, because the key was tested non-null above and the view
                // model is only touched on this thread.
                Intrinsics.checkNotNull(key);
                PackThemeDownloadService.startDownload(context, themeName, key, viewModel.packageName);
            }
        }
    }

    /**
     * Opens the tryout page with type 1, source keyboard and this app's own package name, then
     * finishes this page.
     */
    public final void openTryout() {
        String packageName = getPackageName();
        String packageNameValue = packageName == null ? "" : packageName;
        Intent intent = new Intent(this, TryoutKeyboardActivity.class);
        intent.putExtra("key_tryout_type", 1);
        intent.putExtra("key_source", "keyboard");
        intent.putExtra("key_package_name", packageNameValue);
        startActivity(intent);
        // Must be cleared before finish, because finish reads it to decide whether to show the
        // exit unit.
        notifyOnFinish = false;
        finish();
    }

    /**
     * Opens the tryout page with type 3 for this theme's package, passing the view model's source
     * and, when a launch intent exists, its tracking spec. It then records an apply event and
     * finishes without the exit unit.
     */
    public final void applyTheme(String dialogSource) {
        String themePackageName = getThemeViewModel().packageName;
        String source = getThemeViewModel().source;
        // Throws before any activity is started if packageName or source is still null, for
        // example when initData saw no intent.
        Intrinsics.checkNotNullParameter(themePackageName, "themePackageName");
        Intrinsics.checkNotNullParameter(source, "source");
        Intent intent = new Intent(this, TryoutKeyboardActivity.class);
        intent.putExtra("key_tryout_type", 3);
        intent.putExtra("key_package_name", themePackageName);
        intent.putExtra("key_source", source);
        ThemeDetailViewModel viewModel = getThemeViewModel();
        Intent currentIntent = getIntent();
        Objects.requireNonNull(viewModel);
        if (currentIntent != null) {
            intent.putExtra("track_spec", viewModel.buildTrackSpec(currentIntent));
        }
        startActivity(intent);
        getThemeViewModel().trackDetailPage(getIntent(), "apply");
        notifyOnFinish = false;
        finish();
    }

    /**
     * Clearing unlockPending means a dismissal that arrives after returning to the page does not
     * trigger show again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        purchaseCallback.unlockPending = false;
        // Every resume preloads each unit, so that a later show call, such as the exit unit in
        // finish, has one ready.
        AdUnit2.load(TmUnlockRewardEvent.INSTANCE, this, null, 2, null);
        AdUnit2.load(DetailNabEvent.INSTANCE, this, null, 2, null);
        AdUnit2.load(DetailEnterEvent.INSTANCE, this, null, 2, null);
        AdUnit2.load(DetailExitEvent.INSTANCE, this, null, 2, null);
        AdUnit2.load(DownloadNaEvent.INSTANCE, this, null, 2, null);
        ViewAdUnit themeManager = getActionViewModel().themeManager;
        if (themeManager != null) {
            AdUnit2.load(themeManager, this, null, 2, null);
        }
    }

    /**
     * Runs before onCreate, so it only builds lazy holders. No view model exists until
     * getThemeViewModel or getActionViewModel is first called, which happens in initView or
     * initData.
     */
    public ThemeDetailActivity() {
        ThemeViewModelFactory factory = new ThemeViewModelFactory(this);
        detailViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ThemeDetailViewModel.class), new ThemeViewModelStore(this), factory, new ThemeViewModelExtras(this));
        ActionViewModelFactory actionFactory = new ActionViewModelFactory(this);
        actionViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ThemeDetailEventViewModel.class), new ActionViewModelStore(this), actionFactory,
                new ActionViewModelExtras(this));
        notifyOnFinish = true;
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new androidx.fragment.app.SetupResultCallback(this));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026        }\n        }\n    }");
        setupLauncher = launcher;
        downloadReceiver = new DownloadReceiver();
        purchaseCallback = new PurchaseCallback();
    }

    /**
     * Handles download broadcasts only for this page's downloadKey, and ignores them once
     * the activity is destroyed. TextUtils.equals treats two nulls as equal, so a broadcast without "url"
     * matches when downloadKey is null.
     */
    private final class DownloadReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            ThemeDetailActivity activity = ThemeDetailActivity.this;
            if (activity.isDestroyed()) {
                return;
            }
            IntentFactory factory = ThemeDetailActivity.companion;
            ThemeDetailViewModel viewModel = activity.getThemeViewModel();
            Objects.requireNonNull(viewModel);
            if (intent != null) {
                String action = intent.getAction();
                // The key check comes before the action check, so broadcasts for other downloads
                // never change this page.
                if (TextUtils.equals(intent.getStringExtra("url"), viewModel.downloadKey)) {
                    if (Intrinsics.areEqual(action, "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")) {
                        // Posts -1 when the extra is missing; ProgressObserver ignores values
                        // outside 0 to 100.
                        int intExtra = intent.getIntExtra("progress", -1);
                        viewModel.progressData.setValue(intExtra);
                    } else if (Intrinsics.areEqual(action, "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")) {
                        int intExtra = intent.getIntExtra("status", -1);
                        boolean booleanExtra = intent.getBooleanExtra("show_tip", false);
                        // Status 1 refreshes the theme manager and posts an event on the default
                        // EventBus. Status 3 sets loadingData only when show_tip is true.
                        if (intExtra == 1) {
                            ThemeManager.ThemeManagerHolder.instance.refresh();
                            android.support.v4.media.Shortcuts.postEvent(46, null, EventBus.getDefault());
                        } else if (intExtra == 3 && booleanExtra) {
                            viewModel.loadingData.setValue(Boolean.TRUE);
                        }
                        // Runs for every status broadcast, whatever its value, including -1 when
                        // the extra is missing.
                        viewModel.updateStatus();
                    }
                }
            }
        }
    }

    /**
     * Listens to the unlock reward unit. unlockPending records that an unlock was requested while
     * the unit was not loaded. onAdDismissed uses that flag to show the unit once, and onResume
     * clears it.
     */
    private final class PurchaseCallback extends RewardAdListener {
        public boolean unlockPending;

        @Override
        public final void onRewardEarned(String oid) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            super.onRewardEarned(oid);
            ThemeDetailActivity activity = ThemeDetailActivity.this;
            boolean earned = rewardEarned;
            IntentFactory factory = ThemeDetailActivity.companion;
            // Does nothing once the activity is finishing. A true rewardEarned starts the download
            // and tracks an unlock; otherwise progress 0 is posted through the event model.
            if (!activity.isFinishing()) {
                if (earned) {
                    activity.startDownload();
                    activity.getThemeViewModel().trackDetailPage(activity.getIntent(), "unlock");
                } else {
                    activity.getActionViewModel().postProgress(0);
                }
            }
        }

        @Override
        public final void onAdDismissed(String oid) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            // The flag is cleared before show, so each pending unlock retries at most once.
            if (!ThemeDetailActivity.this.isFinishing() && unlockPending) {
                ThemeDetailActivity activity = ThemeDetailActivity.this;
                activity.purchaseCallback.unlockPending = false;
                TmUnlockRewardEvent.INSTANCE.show(activity);
            }
        }

        @Override
        public final void onError(String oid, String errorMsg) {
            // Errors are only forwarded to the shared dispatcher; the page state does not change.
            Intrinsics.checkNotNullParameter(oid, "oid");
            Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
            AdEventListener.AdEventDispatcher.dispatchError(oid, errorMsg);
        }
    }

    /**
     * Static accessor that the local observer classes use to reach the binding typed as
     * ThemeDetailPage.
     */
    public static final ThemeDetailPage getBindingOf(ThemeDetailActivity activity) {
        return (ThemeDetailPage) activity.getBinding();
    }

    @Override
    public final ViewBinding createBinding() {
        // Remote value 0 picks the activity-style page; any other value picks the full page.
        return !Intrinsics.areEqual(RemoteConfig.getString("theme_detail_plan"), "0") ? new ThemeDetailPage.ThemeDetailFullPage(this) : new ThemeDetailPage.ThemeDetailActivityPage(this);
    }

    public final boolean isSetupMode() {
        return detailsType == 1;
    }

    public final ThemeDetailEventViewModel getActionViewModel() {
        // The first call creates the view model through the suppliers given to actionViewModel;
        // later calls return that same instance.
        return (ThemeDetailEventViewModel) actionViewModel.getValue();
    }

    public final ThemeDetailViewModel getThemeViewModel() {
        return (ThemeDetailViewModel) detailViewModel.getValue();
    }

    @Override
    public final void finish() {
        // super.finish runs first and the exit unit is shown afterwards, only while notifyOnFinish
        // is still true.
        super.finish();
        if (notifyOnFinish) {
            DetailExitEvent.INSTANCE.show(this);
        }
    }

    @Override
    public final void onBackPressed() {
        // In setup mode, back goes to the tryout page instead of only closing this page.
        if (isSetupMode()) {
            openTryout();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sets a semi-transparent window background and a transparent status bar before calling
     * super.onCreate.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        Window window = getWindow();
        window.setBackgroundDrawableResource(com.ikeyboard.theme.simple.chat.R.color.transparent_50);
        // Lets the window draw the system bar backgrounds
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(android.R.color.transparent);
        super.onCreate(bundle);
        // Below API 26 the page is fixed to portrait; 1 is the platform's portrait orientation
        // constant.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(1);
        }
        // Color 0 is fully transparent, so the decor view does not paint over the window's
        // semi-transparent background.
        window.getDecorView().setBackgroundColor(0);
    }

    /**
     * Reverses initView's registrations, so that neither the reward unit nor the broadcast manager
     * keeps a reference to this activity.
     */
    @Override
    public final void onDestroy() {
        TmUnlockRewardEvent.INSTANCE.removeListener(purchaseCallback);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

    @Override
    public final String getPageName() {
        return "ThemeDetailActivity";
    }

    public static final class IntentFactory {
        /**
         * Any theme_detail_plan value other than 2 opens this class; only the source extra is set
         * here.
         */
        public final Intent createIntent(Context context, String source) {
            // theme_detail_plan "2" opens the style-2 page, which adds the related themes.
            Intent intent = new Intent(context, Intrinsics.areEqual(RemoteConfig.getString("theme_detail_plan"), "2") ? ThemeDetailStyle2Activity.class : ThemeDetailActivity.class);
            intent.putExtra("key_source", source);
            return intent;
        }
    }
}
