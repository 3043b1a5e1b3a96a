/*
 * Shows one theme's detail screen: a lazily created ThemeDetailViewModel, built by a factory from
 * the launching intent, holds the state, and onCreate ties each of its LiveData fields to a
 * callback wrapped in FunctionObserver. onClick dispatches by view id to close, unlock, download,
 * apply, share, designer and preview actions, most of which log an event and call into the view
 * model. A DownloadPackThemeReceiver, registered with the local broadcast manager in onCreate and
 * unregistered in onDestroy, feeds download progress and status for this theme's URL back into the
 * view model. The view model must not be requested before the activity has its intent, because the
 * factory reads it at that moment.
 */
package com.bralerix.ui.theme.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;

import base.BindingActivity;

import com.ikeyboard.theme.simple.chat.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.event.app.EventLogger;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import analytics.Analytics;

import app.context.AppContextHolder;

import app.binding.ThemeDetailBindingBase;

import tracking.EventParams;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;

import app.analytics.ReportHelper;

import theme.ThemeManager;

import themecontent.TryKeyboardCallback;
import themecontent.LayoutVisibilityCallback;
import themecontent.DataErrorCallback;
import themecontent.DesignerNameCallback;
import themecontent.DownloadFailedCallback;
import themecontent.ThemeStatusCallback;
import themecontent.PreviewImageCallback;
import themecontent.DownloadSizeCallback;
import themecontent.ProgressCallback;
import themecontent.ActionDoneCallback;
import themecontent.OpenDesignerCallback;
import themecontent.ExitCallback;
import themecontent.InterstitialCallback;
import themedetail.ThemeDetailViewModelFactory;
import themecontent.DesignerAvatarCallback;

import app.themedetail.ThemeStatus;

import uiutils.ShareUtils;
import app.util2.StatusBarUtils;

public final class ThemeContentActivity extends BindingActivity implements View.OnClickListener {
    public static final int INITIAL_CODE = 0;
    /**
     * Created once in onCreate and kept so onDestroy can unregister the same instance.
     */
    public DownloadPackThemeReceiver downloadReceiver;

    @Override
    public final ViewBinding inflateBinding() {
        // Inflates with no parent and without attaching, so the binding's root view is returned
        // unattached.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_theme_content, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @Override
    public final void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // The binding's first pass clears the designer name's view; it runs now, before a loaded name can be set there.
        ((ThemeDetailBindingBase) getBinding()).executePendingBindings();
        // Both actions go to one receiver, which tells progress from status by the intent's
        // action.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED");
        intentFilter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED");
        // Reusing an existing receiver keeps a single instance registered under the one filter.
        if (downloadReceiver == null) {
            downloadReceiver = new DownloadPackThemeReceiver();
        }
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(downloadReceiver, intentFilter);

        // Each observer is bound to this activity's lifecycle, so LiveData delivers values only
        // while the activity is started and drops the observer when it is destroyed.
        getViewModel().loadState.observe(this, new FunctionObserver(DataErrorCallback.instance));
        getViewModel().themeData.observe(this, new FunctionObserver(new DesignerAvatarCallback(this)));
        getViewModel().designerData.observe(this, new FunctionObserver(new DesignerNameCallback(this)));
        getViewModel().priceData.observe(this, new FunctionObserver(new DownloadSizeCallback(this)));
        getViewModel().buttonState.observe(this, new FunctionObserver(new LayoutVisibilityCallback(this)));
        getViewModel().status.observe(this, new FunctionObserver(new ThemeStatusCallback(this)));
        getViewModel().applyState.observe(this, new FunctionObserver(new TryKeyboardCallback(this)));
        getViewModel().shareState.observe(this, new FunctionObserver(new ExitCallback(this)));
        getViewModel().reviewState.observe(this, new FunctionObserver(new OpenDesignerCallback(this)));
        getViewModel().previewData.observe(this, new FunctionObserver(new PreviewImageCallback(this)));
        getViewModel().readyState.observe(this, new FunctionObserver(new ActionDoneCallback(this)));
        getViewModel().errorEvent.observe(this, new FunctionObserver(new DownloadFailedCallback(this)));
        getViewModel().statusEvent.observe(this, new FunctionObserver(InterstitialCallback.instance));
        getViewModel().progressState.observe(this, new FunctionObserver(new ProgressCallback(this)));

        ((ThemeDetailBindingBase) getBinding()).setClickListener(this);
        ((ThemeDetailBindingBase) getBinding()).setProgress(0);
        ((ThemeDetailBindingBase) getBinding()).setProgressText("0%");
        String source = getViewModel().source;
        if (source != null) {
            source.compareTo("push");
        }
    }

    @Override
    public void onClick(View v) {
        // A null view leaves id null, which fails every id test below, so the click does nothing.
        Integer id = null;
        if (v != null) {
            id = Integer.valueOf(v.getId());
        }
        // Ids are tested in turn: close, ad unlock, download, apply, share, then author avatar or
        // name, then the preview image.
        if (id == null || id.intValue() != R.id.iv_theme_content_close) {
            // Default package name for the apply intent when the view model has none.
            String str = "";
            if (id == null || id.intValue() != R.id.view_ad_unlock) {
                if (id == null || id.intValue() != R.id.tv_theme_download) {
                    if (id == null || id.intValue() != R.id.tv_theme_apply) {
                        if (id == null || id.intValue() != R.id.iv_theme_share) {
                            boolean authorClicked = true;
                            // Either the author's avatar or the author's name opens the designer.
                            if ((id == null || id.intValue() != R.id.iv_author_avatar) && (id == null || id.intValue() != R.id.tv_author_name)) {
                                authorClicked = false;
                            }
                            if (authorClicked) {
                                ThemeDetailViewModel viewModel = getViewModel();
                                // With no theme or no author nothing happens.
                                if (!(viewModel.theme == null || viewModel.theme.author == null)) {
                                    Designer designer = viewModel.theme.author;
                                    Designer currentDesigner = viewModel.currentDesigner;
                                    // Opening the designer who is already shown only signals it instead of opening again
                                    if (!(currentDesigner == null || designer.key == null || !Intrinsics.areEqual(currentDesigner.key, designer.key))) {
                                        viewModel.sameDesignerEvent.setValue(Boolean.TRUE);
                                        return;
                                    }
                                    viewModel.openDesignerEvent.setValue(designer);
                                }
                            } else if (id != null && id.intValue() == R.id.image_preview) {
                                // Logs a download or unlock event by the current status; other
                                // statuses log nothing.
                                if (getViewModel().status.getValue() == ThemeStatus.FREE) {
                                    trackEvent("theme_detail_download");
                                } else if (getViewModel().status.getValue() == ThemeStatus.REWARD_UNLOCK) {
                                    trackEvent("theme_detail_unlock");
                                }
                                ThemeDetailViewModel viewModel2 = getViewModel();
                                ThemeStatus themeStatus = (ThemeStatus) viewModel2.status.getValue();
                                if (themeStatus != null) {
                                    // Only FREE starts a download and only REWARD_UNLOCK starts
                                    // the reward unlock; a null or other status leaves the click
                                    // without effect.
                                    switch (themeStatus) {
                                        case FREE:
                                            viewModel2.startDownload();
                                            return;
                                        case REWARD_UNLOCK:
                                            viewModel2.unlockByReward();
                                            return;
                                        default:
                                            return;
                                    }
                                }
                            }
                        } else {
                            trackEvent("theme_detail_share");
                            ShareUtils.share(this, getString(R.string.theme_share_content));
                        }
                    } else {
                        Boolean bool = (Boolean) getViewModel().appliedState.getValue();
                        Boolean.TRUE.equals(bool);
                        trackEvent("theme_detail_apply");
                        Theme theme = getViewModel().theme;
                        String packageName = getViewModel().packageName;
                        if (packageName != null) {
                            str = packageName;
                        }
                        // Tryout type 3 with the theme's package name, or "" if it has none, and
                        // an empty source.
                        Intent intent = new Intent(this, TryoutKeyboardActivity.class);
                        intent.putExtra("key_tryout_type", 3);
                        intent.putExtra("key_package_name", str);
                        intent.putExtra("key_source", "");
                        // The report carries the theme's name and package key, each replaced by ""
                        // when the theme or field is null.
                        EventParams.AnalyticsParams params = ReportHelper.buildInstalledParams(this);
                        params.put("name", theme != null && theme.name != null ? theme.name : "");
                        params.put("key", theme != null && theme.pkg_name != null ? theme.pkg_name : "");
                        Analytics.logEvent(AppContextHolder.getInstance().getContext(), "rs_detail_page", "apply", params);
                        // The detail screen finishes after launching the tryout, so back does not
                        // return here.
                        startActivity(intent);
                        finish();
                    }
                } else {
                    trackEvent("theme_detail_download");
                    getViewModel().startDownload();
                }
            } else {
                trackEvent("theme_detail_unlock");
                getViewModel().unlockByReward();
            }
        } else {
            // Close behaves the same as the back key.
            onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // Unregisters before super.onDestroy so no broadcast reaches a destroyed activity.
        DownloadPackThemeReceiver receiver = this.downloadReceiver;
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    public final String getLogTag() {
        return "ThemeContentActivity";
    }

    @Override
    public final void setupSystemBars() {
        StatusBarUtils.setDefaultStatusBar(this);
    }

    /**
     * Resolves the view model on first getValue from the activity's view-model store, the
     * intent-based factory and the default creation extras, then returns the cached instance.
     */
    public final ViewModelLazy viewModelLazy;

    public ThemeContentActivity() {
        // Supplies the view model factory built from the launching intent
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Intent intent = ThemeContentActivity.this.getIntent();
                // Throws if the activity has no intent, instead of building a factory from null.
                Intrinsics.checkNotNullExpressionValue(intent, "intent");
                return new ThemeDetailViewModelFactory(intent);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ThemeDetailViewModel.class), new ViewModelStoreProducer(this), factoryProducer, new CreationExtrasProducer(this));
    }

    /**
     * Returns the binding already cast to ThemeDetailBindingBase.
     */
    public static final ThemeDetailBindingBase bindingOf(ThemeContentActivity activity) {
        return (ThemeDetailBindingBase) activity.getBinding();
    }

    public final ThemeDetailViewModel getViewModel() {
        return (ThemeDetailViewModel) this.viewModelLazy.getValue();
    }

    public final void trackEvent(String event) {
        // Logs the event name with empty second and third arguments and no extra data.
        EventLogger.log(event, "", "", null);
    }

    /**
     * Inner class, so it reads the activity's view model; it only acts while the activity is not
     * destroyed.
     */
    public final class DownloadPackThemeReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            ThemeContentActivity activity = ThemeContentActivity.this;
            if (activity.isDestroyed()) {
                return;
            }
            ThemeDetailViewModel viewModel = activity.getViewModel();
            if (intent != null) {
                String action = intent.getAction();
                // Only broadcasts for this theme's download are handled
                if (TextUtils.equals(intent.getStringExtra("url"), viewModel.downloadUrl)) {
                    if (Intrinsics.areEqual(action, "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")) {
                        // A missing progress extra is written as -1.
                        int progress = intent.getIntExtra("progress", -1);
                        viewModel.downloadProgress.setValue(progress);
                    } else if (Intrinsics.areEqual(action, "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")) {
                        // A missing status extra gives -1, which takes neither branch but still
                        // refreshes the status.
                        int status = intent.getIntExtra("status", -1);
                        boolean showTip = intent.getBooleanExtra("show_tip", false);
                        // On status 1 the local theme list is refreshed and an event is posted on
                        // the default EventBus.
                        if (status == 1) {
                            ThemeManager.Holder.INSTANCE.refreshLocalThemes();
                            android.support.v4.media.Shortcuts.postEvent(46, null, EventBus.getDefault());
                        } else if (status == 3 && showTip) {
                            viewModel.downloadFailedTip.setValue(Boolean.TRUE);
                        }
                        // Runs after every status broadcast, so the shown status follows each
                        // change.
                        viewModel.refreshStatus();
                    }
                }
            }
        }
    }
}
