/*
 * Builds the state of a theme detail screen from its intent. The init block registers an app-wide
 * activity tracker and a reward-ad listener, then loads the theme by key in viewModelScope and
 * copies its fields into the LiveData fields. refreshStatus ranks applied, downloaded,
 * downloading, reward-locked and free into one ThemeStatus, and startDownload hands the pack to
 * PackThemeDownloadService. unlockByReward shows the reward ad on the last resumed activity; that
 * ad's close callback marks the theme unlocked and starts the download. onCleared undoes both
 * registrations made in init.
 */
package com.bralerix.ui.theme.detail

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.AdUnit2
import ads.RewardAdListener
import app.themedetail.ThemeStatus
import app.wallpaper3.ThemeRepository
import com.bralerix.data.model.wallpaper.Lock
import com.bralerix.model.app.Item
import com.bralerix.plugin.manager.App
import com.bralerix.service.PackThemeDownloadService
import com.kika.kikaguide.moduleBussiness.theme.model.Designer
import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import downloader.DownloadManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import theme.ThemeManager
import tracker.ThemeDownloadTracker
import tracking.TmUnlockRewardEvent

/**
 * The theme content screen's model, made from its intent (extras "key_item" or "key", "key_source", "key_designer"):
 * loads the theme, follows its download and status, and unlocks a reward-locked theme by a reward ad.
 */
class ThemeDetailViewModel(intent: Intent) : ViewModel() {
    @JvmField var source: String = intent.getStringExtra("key_source") ?: ""
    @JvmField var packageName: String = ""
    @JvmField var downloadUrl: String? = null
    @JvmField var theme: Theme? = null
    @JvmField var currentDesigner: Designer? = intent.getParcelableExtra("key_designer")
    private var lock: Lock? = null
    /**
     * Set only when a reward ad closes with its reward earned; from then on refreshStatus skips
     * REWARD_UNLOCK for the rest of this model's life.
     */
    private var unlocked = false

    /** True when the theme could not be loaded. */
    @JvmField val loadState = MutableLiveData<Boolean>()
    /** The designer's avatar URL. */
    @JvmField val themeData = MutableLiveData<String>()
    @JvmField val designerData = MutableLiveData<String>()
    /** The pack's size in bytes. */
    @JvmField val priceData = MutableLiveData<Long>()
    @JvmField val buttonState = MutableLiveData<Boolean>()
    @JvmField val status = MutableLiveData<ThemeStatus>()
    /** A theme name to open in the keyboard try screen. */
    @JvmField val applyState = MutableLiveData<String>()
    /** True closes the screen. */
    @JvmField val shareState = MutableLiveData<Boolean>()
    /** A designer to open. */
    @JvmField val reviewState = MutableLiveData<Designer>()
    /**
     * Holds the very same LiveData object as reviewState, not a copy, so a value posted under
     * either name reaches the observers of both.
     */
    @JvmField val openDesignerEvent = reviewState
    @JvmField val sameDesignerEvent = MutableLiveData<Boolean>()
    @JvmField val previewData = MutableLiveData<String>()
    /** True once the theme is shown. */
    @JvmField val readyState = MutableLiveData<Boolean>()
    @JvmField val errorEvent = MutableLiveData<Boolean>()
    /**
     * Same object as errorEvent; the same holds for downloadProgress and progressState below.
     */
    @JvmField val downloadFailedTip = errorEvent
    @JvmField val statusEvent = MutableLiveData<Boolean>()
    @JvmField val progressState = MutableLiveData<Int>()
    @JvmField val downloadProgress = progressState
    @JvmField val appliedState = MutableLiveData<Boolean>()

    /** The resumed screen, on which a reward ad is shown. */
    private var host: WeakReference<Activity>? = null
    /**
     * Registered on the Application, so it sees every activity of the app; holding only a weak
     * reference lets unlockByReward find a screen for the ad without keeping that screen alive.
     */
    private val hostTracker = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) { host = WeakReference(activity) }
        override fun onActivityCreated(activity: Activity, state: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
    private val rewardListener = object : RewardAdListener() {
        override fun onAdClosed(oid: String) {
            super.onAdClosed(oid)
            // Closing the ad without the reward leaves unlocked and the status unchanged; only a
            // rewarded close unlocks and downloads.
            if (rewardEarned) {
                unlocked = true
                startDownload()
            }
        }
    }

    init {
        (App.getContext() as Application).registerActivityLifecycleCallbacks(hostTracker)
        TmUnlockRewardEvent.INSTANCE.addListener(rewardListener)
        // The Item extra's key takes precedence over the plain "key" string; with neither extra
        // present, an empty key is fetched.
        val key = intent.getParcelableExtra<Item>("key_item")?.key ?: intent.getStringExtra("key") ?: ""
        viewModelScope.launch {
            val wrapper = ThemeRepository.fetchTheme(key)
            val loaded = wrapper?.theme
            // A null wrapper and a wrapper without a theme both count as a failed load; every
            // other field keeps its default and readyState is never set.
            if (loaded == null) {
                loadState.value = true
                return@launch
            }
            theme = loaded
            lock = wrapper.lock
            // A missing pkg_name becomes an empty string, which makes startDownload return without
            // doing anything.
            packageName = loaded.pkg_name ?: ""
            downloadUrl = loaded.android_raw_zip_url
            previewData.value = loaded.preview
            themeData.value = loaded.author?.icon
            designerData.value = loaded.author?.name
            priceData.value = loaded.noadZipSize
            // Runs only after packageName, downloadUrl and lock are set, because each of its
            // checks reads them.
            refreshStatus()
            readyState.value = true
        }
    }

    fun refreshStatus() {
        val manager = ThemeManager.Holder.INSTANCE
        // The first matching case wins: an applied theme that is also downloaded shows APPLIED,
        // and a locked theme whose download is running shows DOWNLOADING, not REWARD_UNLOCK. A
        // missing lock or a lock type of 0 counts as free.
        val value = when {
            manager.isApplied(packageName) -> ThemeStatus.APPLIED
            manager.isDownloaded(packageName) -> ThemeStatus.APPLY
            // Both conditions are needed: the package must be tracked and the download manager
            // must still hold a task for this URL.
            ThemeDownloadTracker.getInstance().isTracked(packageName) && DownloadManager.DownloadBuilder.INSTANCE.getTask(downloadUrl) != null -> ThemeStatus.DOWNLOADING
            !unlocked && (lock?.type ?: 0) != 0 -> ThemeStatus.REWARD_UNLOCK
            else -> ThemeStatus.FREE
        }
        appliedState.value = value == ThemeStatus.APPLIED
        status.value = value
    }

    fun startDownload() {
        val url = downloadUrl
        // A blank URL or package name ends the call before anything is tracked or started.
        if (url.isNullOrBlank() || packageName.isBlank()) return
        // Tracking the package is what lets refreshStatus report DOWNLOADING while the download
        // task exists.
        ThemeDownloadTracker.getInstance().track(packageName)
        PackThemeDownloadService.startDownload(App.getContext(), theme?.name ?: "", url, packageName)
        status.value = ThemeStatus.DOWNLOADING
    }

    /** Shows the loaded reward ad, or asks for one; its reward starts the download. */
    fun unlockByReward() {
        // With no resumed activity yet, or one already collected, the call does nothing.
        val activity = host?.get() ?: return
        // When show returns false, a load is requested on the same activity instead of showing
        // anything now.
        if (!TmUnlockRewardEvent.INSTANCE.show(activity)) {
            AdUnit2.load(TmUnlockRewardEvent.INSTANCE, activity, null, 2, null)
        }
    }

    /**
     * The ad event and the Application outlive this model, so both the listener and the tracker
     * are removed here to stop them calling into a cleared model.
     */
    override fun onCleared() {
        TmUnlockRewardEvent.INSTANCE.removeListener(rewardListener)
        (App.getContext() as Application).unregisterActivityLifecycleCallbacks(hostTracker)
    }
}
