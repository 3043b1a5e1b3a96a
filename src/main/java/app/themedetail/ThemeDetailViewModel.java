/*
 * ViewModel behind a theme detail screen. parseIntent reads the theme identity and flags from the
 * launching Intent and may start a coroutine fetch. updateStatus maps the current theme to a
 * ThemeStatus by checking, in order, applied, applicable, downloading, locked and free. Two
 * tracking methods log analytics events built by buildTrackSpec. packageName and source are set by
 * parseIntent, while the themeData value, downloadKey and lock are never assigned in this class.
 * updateStatus does nothing until themeData holds a theme.
 */
package app.themedetail;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.analytics.EventReporter;
import app.analytics.ReportHelper;
import downloader.DownloadManager;
import tracker.ThemeDownloadTracker;
import theme.ThemeManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.data.model.wallpaper.Lock;
import com.bralerix.model.app.Item;
import com.bralerix.plugin.manager.App;
import com.bralerix.plugin.track.TrackSpec;

import kotlin.jvm.internal.Intrinsics;
import tracking.EventParams;
import text.StringExtensions;

public final class ThemeDetailViewModel extends ViewModel {
    /**
     * Each LiveData below is paired with a second field that refers to the same object.
     */
    public final MutableLiveData<Boolean> missingItem;
    public final MutableLiveData<Boolean> missingItemData;

    public final MutableLiveData<Theme> themeData;
    public final MutableLiveData<Theme> themeDataView;

    public MutableLiveData<ThemeStatus> statusData;
    public MutableLiveData<ThemeStatus> statusDataView;

    public final MutableLiveData<Integer> progressData;
    public final MutableLiveData<Integer> progressDataView;

    public final MutableLiveData<Boolean> loadingData;
    public final MutableLiveData<Boolean> loadingDataView;

    public final MutableLiveData<Boolean> actionData;
    public final MutableLiveData<Boolean> actionDataView;

    public final MutableLiveData<Boolean> finishData;
    public final MutableLiveData<Boolean> finishDataView;

    public String packageName;
    public String downloadKey;
    public boolean vipOnly;
    public String source;
    public Lock lock;

    public ThemeDetailViewModel() {
        missingItem = new MutableLiveData<>(false);
        missingItemData = missingItem;

        themeData = new MutableLiveData<>();
        themeDataView = themeData;

        packageName = "";
        source = "";

        statusData = new MutableLiveData<>();
        statusDataView = statusData;

        progressData = new MutableLiveData<>();
        progressDataView = progressData;
        loadingData = new MutableLiveData<>();
        loadingDataView = loadingData;
        actionData = new MutableLiveData<>();
        actionDataView = actionData;
        finishData = new MutableLiveData<>();
        finishDataView = finishData;
        new MutableLiveData<>();
    }

    /**
     * A Theme extra takes precedence over an Item extra, which takes precedence over the plain
     * "key" and "package_name" strings, and null keys or names become "". When manualFetch is
     * true, both the missing-item flag and the fetch are skipped.
     */
    public final void parseIntent(Intent intent, boolean manualFetch) {
        Item item = intent.getParcelableExtra("key_item");
        Theme theme = (Theme) intent.getSerializableExtra("key_theme");
        String str = intent.getStringExtra("key_source");
        // A missing source extra is stored as "" rather than null.
        source = str == null ? "" : str;
        String key;
        String pkgName;
        if (theme != null) {
            key = theme.key;
            if (key == null) {
                key = "";
            }
            pkgName = theme.pkg_name;
            if (pkgName == null) {
                pkgName = "";
            }
            packageName = pkgName;
        } else if (item != null) {
            key = item.key;
            if (key == null) {
                key = "";
            }
            pkgName = item.pkgName;
            if (pkgName == null) {
                pkgName = "";
            }
            packageName = pkgName;
        } else {
            key = intent.getStringExtra("key");
            if (key == null) {
                key = "";
            }
            // packageName briefly holds the raw extra, which may be null, until it is replaced
            // with pkgName two steps below.
            packageName = intent.getStringExtra("package_name");
            if (packageName == null) {
                pkgName = "";
            } else {
                pkgName = packageName;
            }
            packageName = pkgName;
        }
        // vipOnly defaults to false when the extra is absent.
        vipOnly = intent.getBooleanExtra("key_for_vip", false);
        Designer designer = (Designer) intent.getParcelableExtra("key_designer");
        if (!manualFetch) {
            // A blank key marks the item as missing and starts no fetch.
            if (StringExtensions.isBlank(key)) {
                missingItem.setValue(true);
            } else {
                // The fetch runs in viewModelScope, so it is cancelled when this ViewModel is
                // cleared. It receives this ViewModel, the key and the Item, which may be null.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new FetchThemeCoroutine(this, key, item, null));
            }
        }
    }

    /**
     * The checks run in priority order, so an applied theme reports APPLIED even while a download
     * is tracked. For example, a theme that is not applied, not applicable and not downloading
     * gets REWARD_UNLOCK with lock type 1, and FREE with no lock or with type 0.
     */
    public final void updateStatus() {
        Theme theme = themeData.getValue();
        if (theme == null) {
            return;
        }

        ThemeManager themeManager = ThemeManager.Holder.INSTANCE;
        String themePkgName = packageName;
        // Both ThemeManager checks use the packageName set by parseIntent, not a field of the
        // theme object.
        if (themeManager.isApplied(themePkgName)) {
            statusData.setValue(ThemeStatus.APPLIED);
        } else if (themeManager.canApply(themePkgName)) {
            statusData.setValue(ThemeStatus.APPLY);
        } else {
            ThemeDownloadTracker tracker = ThemeDownloadTracker.getInstance();
            String detailPackageName = packageName;
            if (tracker.isDownloading(detailPackageName)) {
                DownloadManager manager = DownloadManager.DownloadBuilder.INSTANCE;
                // Even when the tracker reports the package as downloading, the status is DOWNLOAD
                // unless DownloadManager has a task for downloadKey.
                if (manager.getTask(downloadKey) != null) {
                    statusData.setValue(ThemeStatus.DOWNLOADING);
                } else {
                    statusData.setValue(ThemeStatus.DOWNLOAD);
                }
            } else if (lock != null && lock.getType() != 0) {
                // Any lock type other than 0 has to be unlocked by a reward first
                statusData.setValue(ThemeStatus.REWARD_UNLOCK);
            } else {
                statusData.setValue(ThemeStatus.FREE);
            }
        }
    }

    /**
     * Builds the analytics spec from the page_name extra, the theme's name and key, and lock. A
     * missing theme or a null field falls back to "0" for the title and key, and a missing page
     * name becomes "".
     */
    public final TrackSpec buildTrackSpec(Intent intent) {
        String title;
        String key;
        TrackSpec spec = new TrackSpec();
        Theme theme = themeData.getValue();
        String pageName = intent.getStringExtra("page_name");
        if (pageName == null) {
            pageName = "";
        }
        spec.setPageName(pageName);
        spec.setType("keyboard");

        String titleStr;
        String keyStr;
        if (theme != null && (title = theme.name) != null) {
            titleStr = title;
        } else {
            titleStr = "0";
        }

        if (theme != null && (key = theme.key) != null) {
            keyStr = key;
        } else {
            keyStr = "0";
        }
        spec.setTitle(titleStr);
        spec.setKey(keyStr);

        String lockTag = ReportHelper.getLockTag(lock);
        String lockLabel = ReportHelper.getLockLabel(lock);
        spec.setUnlockList(lockTag);
        spec.setUnlockType(lockLabel);
        // Only lock type 1 records a cost count of 1; any other type, or no lock, leaves the count
        // unset.
        if (lock != null && lock.getType() == 1) {
            spec.setCostCnt(1);
        }
        spec.setTarget("0");
        return spec;
    }

    /**
     * Logs eventName under "rs_detail_page" with the installed-app params and the spec's fields. A
     * null Intent logs nothing.
     */
    public final void trackDetailPage(Intent sourceIntent, String eventName) {
        if (sourceIntent == null) {
            return;
        }
        TrackSpec spec = buildTrackSpec(sourceIntent);
        Context context = App.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        EventParams.AnalyticsParams bundle = ReportHelper.buildInstalledParams(context);
        ReportHelper.fillTrackParams(bundle, spec);
        EventReporter.logEvent("rs_detail_page", eventName, bundle);
    }

    public final void trackUnlockPopup(Intent sourceIntent, String action) {
        // A null action throws before the null-Intent check. Apart from that, this works like
        // trackDetailPage but logs under "rs_unlock_popup".
        Intrinsics.checkNotNullParameter(action, "action");
        if (sourceIntent == null) {
            return;
        }
        TrackSpec spec = buildTrackSpec(sourceIntent);
        Context context = App.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        EventParams.AnalyticsParams bundle = ReportHelper.buildInstalledParams(context);
        ReportHelper.fillTrackParams(bundle, spec);
        EventReporter.logEvent("rs_unlock_popup", action, bundle);
    }
}
