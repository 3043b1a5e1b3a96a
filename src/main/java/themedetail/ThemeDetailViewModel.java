/*
 * Keeps the theme detail screen's state as LiveData. loadTheme fetches a theme by package name,
 * refreshDownloadState works out the button status, addNativeAds places an ad into a list, and
 * reportDownloadResult logs an analytics event. Most values come in pairs: a typed MutableLiveData
 * and a second raw-typed field that refers to the same object, so a write through either field is
 * seen through both.
 */
package themedetail;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import ad.NativeAd;

import app.analytics.EventReporter;
import app.analytics.ReportHelper;
import app.themedetail.ThemeStatus;

import kotlin.text.StringsKt;

import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.wallpaper.Lock;
import com.bralerix.plugin.manager.App;

import downloader.DownloadManager;

import java.util.List;

import tracking.EventParams;

import theme.ThemeManager;

import tracker.ThemeDownloadTracker;

public final class ThemeDetailViewModel extends ViewModel {

    public final MutableLiveData<Boolean> emptyStateLive;
    public final MutableLiveData emptyState;
    public final MutableLiveData<Theme> themeLive;
    public final MutableLiveData theme;
    /**
     * pkgName is the key loadTheme uses, while refreshDownloadState checks packageName. Both start
     * empty and are set independently.
     */
    public String pkgName;
    public String packageName;
    public String source;
    public MutableLiveData<ThemeStatus> stateLive;
    public MutableLiveData state;
    public final MutableLiveData<Integer> progressLive;
    public final MutableLiveData progress;
    public final MutableLiveData<Boolean> shareEnabledLive;
    public final MutableLiveData shareEnabled;
    public final MutableLiveData<Boolean> adShownLive;
    public final MutableLiveData adShown;
    public final MutableLiveData<Boolean> isUnlockedLive;
    public final MutableLiveData isUnlocked;
    public MutableLiveData<List<Item>> itemsLive;
    public final MutableLiveData itemsObservable;
    public MutableLiveData<Boolean> adLive;
    public final MutableLiveData adObservable;
    public Lock lock;
    public String downloadKey;
    public boolean isLoading;
    public boolean isFreeTheme;
    public boolean needsCostTag;


    /**
     * isBlank is true for an empty or whitespace-only name, so the empty state is shown without
     * launching any work. Otherwise the fetch runs in viewModelScope, which is cancelled when the
     * ViewModel is cleared.
     */
    public final void loadTheme() {
        if (StringsKt.isBlank(pkgName)) {
            emptyStateLive.setValue(Boolean.TRUE);
        } else {
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchThemeCoroutine(this, pkgName, null));
        }
    }

    /**
     * The checks run in priority order: applied, then downloaded, then tracked download, then the
     * lock. The first match sets the status and returns, so an applied theme never shows as
     * downloading.
     */
    public final void refreshDownloadState() {
        ThemeManager themeManagerHolder = ThemeManager.ThemeManagerHolder.INSTANCE;
        if (themeManagerHolder.isApplied(packageName)) {
            stateLive.setValue(ThemeStatus.APPLIED);
            return;
        }
        if (themeManagerHolder.isDownloaded(packageName)) {
            stateLive.setValue(ThemeStatus.APPLY);
            return;
        }
        if (ThemeDownloadTracker.getInstance().isTracked(packageName)) {
            // A theme can be tracked while no task exists under downloadKey. In that case the
            // status falls back to DOWNLOAD instead of DOWNLOADING.
            if (DownloadManager.DownloadBuilder.INSTANCE.getTask(downloadKey) != null) {
                stateLive.setValue(ThemeStatus.DOWNLOADING);
            } else {
                stateLive.setValue(ThemeStatus.DOWNLOAD);
            }
            return;
        }
        Lock currentLock = lock;
        // The condition reduces to "lock is non-null and its type is not 0". A null lock or a type
        // of 0 gives FREE; any other type gives REWARD_UNLOCK.
        boolean isThemeUnlocked = currentLock != null && (currentLock == null || currentLock.getType() != 0);
        stateLive.setValue(isThemeUnlocked ? ThemeStatus.REWARD_UNLOCK : ThemeStatus.FREE);
    }

    public ThemeDetailViewModel() {
        super();
        this.pkgName = "";
        this.packageName = "";
        this.source = "";
        this.stateLive = new MutableLiveData<>();
        // state and stateLive refer to one object, so reassigning stateLive later would leave
        // state pointing to the old one.
        this.state = stateLive;
        // Only the empty state starts with a value, FALSE. The other LiveData hold no value until
        // set, so observers are not called until the first set.
        this.emptyStateLive = new MutableLiveData<>(Boolean.FALSE);
        this.emptyState = emptyStateLive;
        this.themeLive = new MutableLiveData<>();
        this.theme = themeLive;
        this.progressLive = new MutableLiveData<>();
        this.progress = progressLive;
        this.shareEnabledLive = new MutableLiveData<>();
        this.shareEnabled = shareEnabledLive;
        this.adShownLive = new MutableLiveData<>();
        this.adShown = adShownLive;
        this.isUnlockedLive = new MutableLiveData<>();
        this.isUnlocked = isUnlockedLive;
        new MutableLiveData<>();
        this.itemsLive = new MutableLiveData<>();
        this.itemsObservable = itemsLive;
        this.adLive = new MutableLiveData<>();
        this.adObservable = adLive;
    }

    /**
     * With fewer than three items the ad is appended at the end. Otherwise it is inserted at index
     * 2 and becomes the third entry. For example, with 5 items the ad goes to index 2 and the
     * former items 2–4 move to 3–5. The list is changed in place.
     */
    public final void addNativeAds(List<Item> items, NativeAd ad) {
        if (items.isEmpty()) {
            items.add(new NativeAdItem(ad));
            return;
        }
        int index = items.size();
        if (index < 3) {
            items.add(new NativeAdItem(ad));
        } else {
            items.add(2, new NativeAdItem(ad));
        }
    }

    /**
     * Builds install-scoped parameters, adds the current theme's package name and name (an empty
     * string when no theme or field is set) and the source, then logs a fixed event name.
     */
    public final void reportDownloadResult(boolean success) {
        Context context = App.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        EventParams.AnalyticsParams params = ReportHelper.buildInstalledParams(context);
        Theme currentTheme = (Theme) theme.getValue();
        String pkgName2 = currentTheme != null ? currentTheme.pkg_name : null;
        if (pkgName2 == null) {
            pkgName2 = "";
        }
        params.put("key", pkgName2);
        String name = currentTheme != null ? currentTheme.name : null;
        if (name == null) {
            name = "";
        }
        params.put("name", name);
        params.put("source", source);
        // A successful result is sent as "0" and a failure as "1".
        if (success) {
            params.put("success", "0");
        } else {
            params.put("success", "1");
        }
        // cost_cnt is added only when needsCostTag is true; otherwise the key is left out
        // entirely.
        if (needsCostTag) {
            params.put("cost_cnt", "1");
        }
        EventReporter.logEvent("rs_detail_page", "download_success", params);
    }
}
