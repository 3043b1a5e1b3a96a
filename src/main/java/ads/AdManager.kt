/*
 * Starts the app's ad stack and keeps it current. It initializes the ad SDKs, loads an ad
 * configuration and maps it into the shared scene list in AdScenes. The configuration comes from
 * the remote source first, then a local fallback, then an empty config. init records the starting
 * config version and whether a fallback was used; after that, RemoteConfigListener calls
 * onRemoteUpdate, which swaps in a newer config while carrying over ads already cached per scene
 * key. Callers that need readiness register through addInitializedListener, and onSdkInitialized
 * notifies them once both readiness flags are true.
 */
package ads

import adconfig.AdConfigVersion
import adscene.AdScenes
import adsource.AdSourceRegistry
import ad.Ad as AdInstance
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.annotation.MainThread
import com.applovin.exoplayer2.AppLovinInitListener
import com.google.android.gms.ads.RequestConfiguration
import com.kk.valtara.config.AdConfig
import text.StringExtensions
import valtara.util.ActionHelper
import java.util.Locale
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import local.LocalAdConfigSource
import mapper.AdConfigMapper
import placement.ApplyScene
import placement.ResultScene
import remote.RemoteAdConfigSource
import remoteconfig.RemoteConfig
import tracking.DetailEnterEvent
import tracking.DetailNabEvent
import tracking.DownloadNaEvent
import tracking.FeedNaEvent
import tracking.MineTmNaEvent
import tracking.SetupNaEvent
import tracking.TmListNaEvent
import tracking.TmUnlockRewardEvent
import util.HashUtils
import wallpaper.AdManagerHolder
import wallpaper.WallpaperDetailScene
import wallpaper.WallpaperListScene
import wallpaper.WallpaperPageHolder

object AdManager {

    private const val TAG = "ValtaRa:"

    /**
     * Set from isTopApp in init; it gates logging throughout and is passed to the SDK verbose and
     * debug logging switches.
     */
    @JvmField
    var debug = false

    /**
     * Set to true only as the last step of init, so a later init call returns at once.
     */
    @JvmField
    var initialized = false

    /**
     * Read together with adsReady: listeners are notified only when both are true. Neither flag is
     * assigned in this file.
     */
    @JvmField
    var sdkReady = false

    @JvmField
    var adsReady = false

    /**
     * True when the config in use at startup came from the local fallback or the empty config;
     * cleared once a newer remote config is seen or the first remote completion is handled.
     */
    private var hasUseLocalConfig = false

    /**
     * Main-thread scope for config refreshes; SupervisorJob keeps one failed refresh from
     * cancelling later ones. Being lazy, it is created on the first refresh.
     */
    private val mainScope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }

    /**
     * Weak keys let a registered listener be collected without being removed; values are the class
     * names used for replacement.
     */
    private val initListeners = WeakHashMap<InitializedListener, String>()

    /**
     * Exposed so the remote config component can be given this instance, which drives
     * onRemoteUpdate.
     */
    @JvmField
    val remoteListener = RemoteConfigListener()

    interface InitializedListener {
        fun onInitialized()
    }

    @MainThread
    fun addInitializedListener(listener: InitializedListener) {
        // When both flags are already true, the callback runs at once and nothing is stored.
        if (sdkReady && adsReady) {
            listener.onInitialized()
            if (debug) {
                Log.i(TAG, " AdManager: " + " addInitializedListener: onInitialized" + " listener=" + listener)
            }
        } else {
            // Keyed by class name, so only one pending listener per class is kept.
            val key = listener.javaClass.name
            // Replace a listener of the same class registered earlier
            val existing = initListeners.entries.firstOrNull { it.value == key }
            if (existing != null) {
                initListeners.remove(existing.key)
            }
            initListeners[listener] = key
        }
    }

    /**
     * Returns (usedFallback, config). The boolean is false only when the remote source yields a
     * config; the local config and AdConfig.EMPTY both give true, which later lets the first
     * remote completion trigger a refresh. Both fetches run on the IO dispatcher.
     */
    suspend fun getAdConfig(): Pair<Boolean, AdConfig> {
        val config = withContext(Dispatchers.IO) {
            RemoteAdConfigSource.fetchRemoteAdConfig()
        }
        if (config != null) {
            if (debug) {
                Log.i(TAG, " AdManager: " + " getAdConfig: use remote ad config")
            }
            return Pair(false, config)
        }
        val localConfig = withContext(Dispatchers.IO) {
            LocalAdConfigSource.fetchLocalAdConfig()
        }
        if (localConfig != null) {
            if (debug) {
                Log.i(TAG, " AdManager: " + " getAdConfig: use local ad config")
            }
            return Pair(true, localConfig)
        }
        return Pair(true, AdConfig.EMPTY)
    }

    // Debug mode is on when the TopActivity developer tool is installed
    private fun Context.isTopApp(): Boolean {
        // A missing package makes getPackageInfo throw, which maps to false.
        return try {
            packageManager.getPackageInfo("com.willme.topactivity", 1)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Order matters: SDKs are started first, then sources are registered, then scenes are rebuilt
     * from the config, and only then is the initialized flag set.
     */
    suspend fun init(context: Context) {
        if (initialized) {
            return
        }
        debug = context.isTopApp()

        com.google.android.gms.ads.MobileAds.initialize(context, AdMobInitListener.INSTANCE)

        // In debug mode the current device is registered as an ad test device by the uppercased
        // MD5 of its ANDROID_ID; an empty id or any exception skips this silently.
        if (context.isTopApp()) {
            try {
                val androidId = android.provider.Settings.Secure.getString(
                    context.contentResolver,
                    android.provider.Settings.Secure.ANDROID_ID
                )
                if (!TextUtils.isEmpty(androidId)) {
                    val deviceAdId = HashUtils.md5(androidId)
                    val uppercase = deviceAdId.uppercase(Locale.ROOT)
                    val testDeviceIds: MutableList<String> = ArrayList()
                    testDeviceIds.add(uppercase)
                    val configuration: RequestConfiguration.Builder = RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                    val requestConfiguration: RequestConfiguration = configuration.build()
                    com.google.android.gms.ads.MobileAds.setRequestConfiguration(requestConfiguration)
                }
            } catch (e: Exception) {
            }
        }
        // Failures in this SDK setup are printed and swallowed so the rest of init still runs.
        runCatching {
            val instance = com.applovin.sdk.AppLovinSdk.getInstance(context)
            instance.setMediationProvider("max")
            instance.initializeSdk(AppLovinInitListener.INSTANCE)
            instance.settings.setVerboseLogging(debug)
            instance.settings.setCreativeDebuggerEnabled(false)
        }.onFailure {
            it.printStackTrace()
        }
        // Revenue callbacks go to the reporter, and both helper libraries share the same debug
        // switch and log tag.
        tracking.AdRevenueHooks.revenueListener = AppLovinRevenueReporter.INSTANCE
        com.facebook.appevents.AppHelpers.debugLog = debug
        ActionHelper.logEnabled = debug
        StringExtensions.setLogTag("ValtaRa")
        ActionHelper.logTag = "ValtaRa"

        // The destructuring shadows the hasUseLocalConfig field; the field is assigned from this
        // local only at the end of init.
        val (hasUseLocalConfig, adConfig) = getAdConfig()

        // The registry is emptied before adding, so the default sources replace any earlier set
        // rather than being appended.
        val sources = DefaultAdSources.sources
        AdSourceRegistry.sources.clear()
        for (source in sources) {
            AdSourceRegistry.sources.add(source)
        }
        // Each existing scene is cleared before the list is replaced, so ads cached on old scene
        // objects are discarded at startup, unlike in onRemoteUpdate, which carries them over.
        for (scene in AdScenes.scenes) {
            scene.clear()
        }
        val resultMap = AdScenes.scenes
        resultMap.clear()
        adConfig?.let {
            resultMap.addAll(AdConfigMapper.toAdInstances(adConfig))
        }

        // A config without a version records 0, so any remote config with version 1 or more counts
        // as newer.
        AdConfigVersion.version = adConfig?.version ?: 0

        if (ActionHelper.logEnabled) {
            Log.i(ActionHelper.logTag, "adConfig version ${AdConfigVersion.version}")
        }

        this.hasUseLocalConfig = hasUseLocalConfig
        initialized = true
    }

    class RemoteConfigListener : RemoteConfig.ConfigUpdateListener {

        override fun onComplete() {
            if (debug) {
                Log.i(TAG, " AdManager: " + " onComplete: remote -> success")
            }
            if (debug) {
                Log.i(TAG, " AdManager: " + " onRemoteComplete: hasInitialUseLocalConfig = " + hasUseLocalConfig)
            }

            // Only the first completion after a fallback startup refreshes; the flag is cleared
            // here, so later completions do nothing.
            if (hasUseLocalConfig) {
                onRemoteUpdate()
                hasUseLocalConfig = false
            }
        }

        /**
         * Every update notification triggers a refresh; onRemoteUpdate itself ignores configs that
         * are not newer.
         */
        override fun onUpdate() {
            if (debug) {
                Log.i(TAG, " AdManager: " + " onUpdate: remoteConfig ")
            }
            onRemoteUpdate()
        }

    }

    fun onSdkInitialized() {
        // Nothing happens unless both flags are true; listeners stay in the map after being
        // notified, so a later call notifies them again.
        if (sdkReady && adsReady) {
            initListeners.forEach {
                val listener = it.key
                if (listener != null) {
                    listener.onInitialized()
                    if (debug) {
                        Log.i(TAG, " AdManager: " + " onSdkInitialized: listener=" + listener)
                    }
                }
            }
        }
    }

    /**
     * Refetches the remote config and applies it only if its version is strictly greater than the
     * recorded one. Example: recorded 3 and fetched 5 applies the config and records 5; fetched 3,
     * or no version (treated as 0), leaves everything unchanged, including hasUseLocalConfig.
     */
    private fun onRemoteUpdate() {
        mainScope.launch {
            val config = withContext(Dispatchers.IO) {
                RemoteAdConfigSource.fetchRemoteAdConfig()
            }
            // A failed fetch leaves the current scenes and version untouched.
            if (config == null) {
                if (debug) {
                    Log.e(TAG, " AdManager: " + " onRemoteUpdate: remote AdConfig is null")
                }
                return@launch
            }
            val version: Int = config.version ?: 0
            val currentVersion = AdConfigVersion.version
            if (debug) {
                Log.i(TAG, " AdManager: " + " onRemoteUpdate: newVersion = " + version + " , " + "oldVersion = " + currentVersion)
            }

            if (version > currentVersion ) {
                // 不需要更新
                if (AdConfigVersion.version == config.version) {
                    if (ActionHelper.logEnabled) {
                        Log.e(ActionHelper.logTag, "version not changed")
                    }
                } else {
                    // 广告单元以及对应的ad缓存
                    val inExistsAds: MutableMap<String, List<AdInstance>> = HashMap()
                    // Snapshots the ads held per scene key, skipping scenes with an empty key or
                    // no ads, so they can be handed to the new scene objects.
                    for (adScenes in AdScenes.scenes) {
                        val unit = adScenes.key()
                        val adInstances = adScenes.ads()
                        if( unit.isNotEmpty() && adInstances.isNotEmpty() ) {
                            inExistsAds[unit] = adInstances
                        }
                    }

                    val newAdInstance = AdConfigMapper.toAdInstances(config)
                    // An empty mapping keeps the old scene list, but the version below is still
                    // advanced.
                    if (newAdInstance.isNotEmpty()) {
                        val resultMap = AdScenes.scenes
                        resultMap.clear()
                        resultMap.addAll(newAdInstance)
                    }

                    // set old ad
                    if (ActionHelper.logEnabled) {
                        Log.i(ActionHelper.logTag, "AdScenes: oid ad size: ${inExistsAds.size}")
                    }
                    if (inExistsAds.isNotEmpty()) {
                        // Reattaches cached ads to new scenes with a matching key. Example: old
                        // scene "feed" held 2 ads and the new config still has "feed", so the new
                        // scene receives those 2 ads; keys dropped by the new config lose their
                        // ads.
                        for (scene in AdScenes.scenes) {
                            val adInstances = inExistsAds[scene.key()]
                            if (adInstances != null && adInstances.isNotEmpty()) {
                                scene.setAds(adInstances)
                            }
                        }
                    }

                    // version
                    val versionCode = config.version
                    AdConfigVersion.version = versionCode ?: 0

                    if (ActionHelper.logEnabled) {
                        Log.i(ActionHelper.logTag, "adConfig version ${AdConfigVersion.version}")
                    }
                }
                // Cleared whenever a newer version was seen, so a later onComplete will not
                // refresh again.
                hasUseLocalConfig = false
            }
        }
    }

    /**
     * Warms up ads for 14 placements in a fixed order, all with the same activity.
     */
    fun preloadScenes(activity: Activity) {
        DetailEnterEvent.INSTANCE.preload(activity)
        DetailNabEvent.INSTANCE.preload(activity)
        TmListNaEvent.INSTANCE.preload(activity)
        FeedNaEvent.INSTANCE.preload(activity)
        MineTmNaEvent.INSTANCE.preload(activity)
        ApplyScene.preload(activity)
        ResultScene.preload(activity)
        DownloadNaEvent.INSTANCE.preload(activity)
        WallpaperDetailScene.preload(activity)
        WallpaperPageHolder.INSTANCE.preload(activity)
        AdManagerHolder.INSTANCE.preload(activity)
        WallpaperListScene.preload(activity)
        TmUnlockRewardEvent.INSTANCE.preload(activity)
        SetupNaEvent.INSTANCE.preload(activity)
    }

}
