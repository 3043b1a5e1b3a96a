/*
 * Applies the selected wallpaper and reports the outcome through LiveData. apply2 sets the loading
 * flag, launches a coroutine in viewModelScope, and picks one path: a bundled resource, a
 * parallax, gravity or video live wallpaper, or a plain image. Each path does its download or set
 * work on the IO dispatcher, or through suspending download calls, then posts one Event. The Event
 * goes to intResult when the wallpaper was applied directly or the matching live service is
 * already current. Otherwise it goes to that type's own result LiveData. The error handler clears
 * the loading flag if the coroutine fails.
 */
package app.wallpaper

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.EventReporter
import app.analytics.ReportHelper
import com.kk.parallax.wallpaper.ParallaxSettings
import com.kk.parallax.wallpaper.ParallaxWallpaperService
import com.kk.parallax3d.model.Parallax
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.TrackSpec
import com.tallatro.gwp.GravityWallpaperService
import com.tallatro.gwp.WallpaperSettings
import com.tallatro.jbox2d.BoxElements
import com.tallatro.videowallpaper.VideoWallpaperService
import common2.Event
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import wallpaper.download.download
import sensor.OrientationTracker
import tn.WallpaperStates
import wallpaper.WallpaperHolder

class WallpaperSetupViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Passed as a context element to launch, so an uncaught failure in apply2's coroutine ends
     * here and resets the loading flag.
     */
    private val coroutineErrorHandler = CoroutineErrorHandler()

    val app: Application = application

    private val _isLoading = MutableLiveData<Boolean>()
    @JvmField
    val isLoadingLiveData: LiveData<Boolean> = _isLoading

    /** The same object as isLoadingLiveData, for writers outside the model. */
    @JvmField
    val loading: MutableLiveData<Boolean> = _isLoading

    /**
     * Carries the target, or 0 when target is null, once a wallpaper has been applied or its live
     * service is already the current one.
     */
    private val _intResult = MutableLiveData<Event<Int>>()
    @JvmField
    val intResultLiveData: LiveData<Event<Int>> = _intResult

    /**
     * Emitted when parallax data has been saved but ParallaxWallpaperService is not the current
     * live wallpaper.
     */
    private val _parallaxResult = MutableLiveData<Event<Unit>>()
    @JvmField
    val parallaxResultLiveData: LiveData<Event<Unit>> = _parallaxResult

    private val _gravityResult = MutableLiveData<Event<Unit>>()
    @JvmField
    val gravityResultLiveData: LiveData<Event<Unit>> = _gravityResult

    private val _videoResult = MutableLiveData<Event<Unit>>()
    @JvmField
    val videoResultLiveData: LiveData<Event<Unit>> = _videoResult

    /**
     * Keyed by CoroutineExceptionHandler through AbstractCoroutineContextElement, so the coroutine
     * machinery finds it in the launch context.
     */
    private inner class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            _isLoading.value = false
        }
    }

    @JvmField
    var wallpaper: Wallpaper? = null

    /**
     * Internal wallpapers skip the content checks. Otherwise the priority is parallax, then
     * gravity, then video, then a static image. For example, content with both parallax and video
     * on a device without a gyroscope takes the video path.
     */
    fun apply2(target: Int?) {
        _isLoading.value = true
        viewModelScope.launch(coroutineErrorHandler) {
            wallpaper?.let {
                if (it.isInternalWallpaper) {
                    applyResourceWallpaper(target)
                } else {
                    it.content?.let { content ->
                        val parallaxConfig = content.parallax
                        val gravityConfig = content.gravityImage
                        val videoUrl = content.videoUrl
                        // A null imageUrl is passed on to the image path as an empty string.
                        val imageUrl = content.imageUrl ?: ""

                        if (parallaxConfig != null && isGyroscopeSupported(app)) {
                            applyParallaxWallpaper(parallaxConfig)
                        } else if (gravityConfig != null) {
                            applyGravityWallpaper(gravityConfig)
                        } else if (videoUrl != null) {
                            applyVideoWallpaper(videoUrl)
                        } else {
                            applySolidWallpaper(imageUrl, target)
                        }
                    }
                }
            }
        }
    }

    // The result is cached so the sensor list is only queried once.
    private fun isGyroscopeSupported(context: Context): Boolean {
        // A null hasGyroscope means the check has not run yet. If no SensorManager is available,
        // false is cached.
        OrientationTracker.hasGyroscope?.let { return it }
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        val supported = sensorManager?.getSensorList(Sensor.TYPE_ALL)
            ?.any { sensor -> sensor.type == Sensor.TYPE_GYROSCOPE } ?: false
        OrientationTracker.hasGyroscope = supported
        return supported
    }

    // Whether the live wallpaper currently set is this app's service of type T.
    private inline fun <reified T : Any> isCurrentWallpaper(context: Context): Boolean =
        try {
            val info = WallpaperStates.currentLiveWallpaper(context)
            info != null &&
                TextUtils.equals(info.packageName, context.packageName) &&
                TextUtils.equals(info.serviceName, T::class.qualifiedName)
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }

    private suspend fun applyResourceWallpaper(target: Int?) {
        // If resources is null, nothing is set and no result is posted.
        app.resources?.let {
            withContext(Dispatchers.IO) {
                SetResourceWallpaperCoroutine(it, this@WallpaperSetupViewModel, target)()
            }
            // Posted after the IO block returns, back on viewModelScope's dispatcher, where
            // LiveData.value may be set.
            _intResult.value = Event(target ?: 0)
        }
    }

    private suspend fun applySolidWallpaper(url: String, target: Int?) {
        withContext(Dispatchers.IO) {
            SetSolidWallpaperCoroutine(url, this@WallpaperSetupViewModel, target)()
        }
        _intResult.value = Event(target ?: 0)
    }

    private suspend fun applyParallaxWallpaper(parallax: Parallax) {
        // The downloaded copy, not the input, is stored as JSON and handed to the registered
        // listener, if there is one.
        val savedParallax = withContext(Dispatchers.IO) { app.download(parallax) }
        app.getSharedPreferences("parallax_wallpaper_setting", Context.MODE_PRIVATE)
            .edit()
            .putString("parallax_image", ParallaxSettings.gson.toJson(savedParallax))
            .apply()
        ParallaxSettings.listener?.onParallaxChanged(savedParallax)
        // An already-running parallax service yields the generic result 0. Otherwise the
        // parallax-specific signal is posted.
        val result = isCurrentWallpaper<ParallaxWallpaperService>(app)
        if (result) {
            _intResult.value = Event(0)
        } else {
            _parallaxResult.value = Event(Unit)
        }
    }

    private suspend fun applyGravityWallpaper(gravity: BoxElements) {
        val savedGravity = withContext(Dispatchers.IO) { app.download(gravity) }
        // Held in memory first; it is written to preferences only when the gravity service is
        // already current.
        WallpaperSettings.savedElements = savedGravity
        val result = isCurrentWallpaper<GravityWallpaperService>(app)
        if (result) {
            WallpaperSettings.INSTANCE.saveToPreferences(app)
            _intResult.value = Event(0)
        } else {
            _gravityResult.value = Event(Unit)
        }
    }

    private suspend fun applyVideoWallpaper(url: String) {
        // If no path comes back, the preferences and listener are skipped, but the current-service
        // check still posts a result.
        val videoPath = url.download(app)
        val uri = videoPath?.toUri()
        if (uri != null) {
            app.getSharedPreferences("video_wallpaper_setting", Context.MODE_PRIVATE).edit {
                putInt("video_type", 1)
                putString("video_path", uri.toString())
                putInt("rotation", 0)
            }
            WallpaperHolder.listener?.onUriSet(uri)
        }
        val isSame = isCurrentWallpaper<VideoWallpaperService>(app)
        if (isSame) {
            _intResult.value = Event(0)
        } else {
            _videoResult.value = Event(Unit)
        }
    }

    /**
     * Returns without logging when from is null.
     */
    fun reportApplyClick(from: Bundle?, buttonType: String, displayMode: String?) {
        val bundle = from ?: return
        val addProperty = TrackSpec().apply {
            pageName = bundle.getString("page_name") ?: ""
            type = "wallpaper"
            // Title and key fall back to "0" when no wallpaper is set.
            title = wallpaper?.title ?: "0"
            key = wallpaper?.key ?: "0"
            unlockList = ReportHelper.getLockTag(wallpaper?.lock)
            unlockType = ReportHelper.getLockLabel(wallpaper?.lock)
            // costCnt is set only when the lock type is 1; otherwise it keeps TrackSpec's own
            // value.
            if (wallpaper?.lock?.type == 1) costCnt = 1
            target = "0"
            putExtra("rs_type", wallpaper?.reportResType ?: "")
            putExtra("show_type", "click")
            // Runs after target = "0", so a non-null displayMode replaces the default.
            displayMode?.let { target = it }
        }
        // Installed-app params are built first, the spec's fields are merged into them, and the
        // result is logged as rs_apply_popup with buttonType.
        val params = ReportHelper.buildInstalledParams(App.getContext())
        ReportHelper.fillTrackParams(params, addProperty)
        EventReporter.logEvent("rs_apply_popup", buttonType, params)
    }
}
