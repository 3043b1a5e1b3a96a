/*
 * Holds one wallpaper detail page's state as LiveData: the wallpaper, a setup state, loading and
 * error flags, and the preview content. loadWallpaper fetches the full wallpaper record, stores
 * it, then calls loadContent. loadContent picks one kind of preview, builds it off the main thread
 * and posts it. The logging helpers build a tracking spec from the current wallpaper and the
 * caller's bundle and send it under the rs_detail_page event.
 */
package app.wallpaper.preview

import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import agent.util.AgentHelper
import app.analytics.EventReporter
import app.analytics.ReportHelper
import app.wallpaper3.WallpaperRepository
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.isLocked
import com.bralerix.plugin.track.TrackSpec
import com.kk.wallpaper.pack.WallpaperContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import wallpaper.download.download

/** One page of the wallpaper detail pager: the wallpaper, its local preview content and state. */
class DetailViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    var wallpaper: Wallpaper? = null

    @JvmField
    val wallpaperData = MutableLiveData<Wallpaper>()

    @JvmField
    val wallpaperLiveData: LiveData<Wallpaper> = wallpaperData

    /** 1 ready to set up, 2 locked, 4 set up after an unlock. */
    @JvmField
    val setupStateData = MutableLiveData<Int>()

    @JvmField
    val setupStateLiveData: LiveData<Int> = setupStateData

    private val loading = MutableLiveData<Boolean>()

    @JvmField
    val loadingLiveData: LiveData<Boolean> = loading

    private val error = MutableLiveData<Boolean>()

    @JvmField
    val errorLiveData: LiveData<Boolean> = error

    private val content = MutableLiveData<WallpaperContent>()

    @JvmField
    val contentData: LiveData<WallpaperContent> = content

    /** Fetches the full resource of wp, then loads its content; error when the fetch fails. */
    suspend fun loadWallpaper(wp: Wallpaper) {
        // setValue must run on the main thread, so this must be called from a main-thread
        // coroutine. The error flag is cleared first so that a retry hides an earlier failure.
        error.value = false
        loading.value = true
        val resource = WallpaperRepository.getWallpaperResource(wp)
        if (resource == null) {
            // On a failed fetch, loading is reset here, because loadContent, which otherwise
            // clears it, is never reached.
            loading.value = false
            error.value = true
            return
        }
        wallpaper = resource
        wallpaperData.value = resource
        loadContent()
    }

    /** Downloads the live files of the current wallpaper and posts the preview content. */
    fun loadContent() {
        // Nothing is loaded until a wallpaper is set.
        val wp = wallpaper ?: return
        setupStateData.value = if (isLocked(wp)) 2 else 1
        viewModelScope.launch {
            loading.value = true
            val app = getApplication<Application>()
            val res = wp.content
            // Exactly one source is chosen, in this order: internal resource, parallax, gravity
            // image, video, then the plain image URL. For example, a wallpaper with both a
            // parallax and a video gets only the parallax.
            val loaded = withContext(Dispatchers.IO) {
                when {
                    // The internal wallpaper is addressed as an android.resource Uri built from
                    // the package name and the resource id.
                    wp.isInternalWallpaper -> WallpaperContent(
                        Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + app.packageName + "/" +
                            AgentHelper.getWallpaperResId(app.resources)), null, null, null
                    )
                    res.parallax != null -> WallpaperContent(null, null, app.download(res.parallax), null)
                    res.gravityImage != null -> WallpaperContent(null, null, null, app.download(res.gravityImage))
                    // The video's downloaded path becomes a file Uri; a null path leaves the video
                    // slot null.
                    res.videoUrl != null -> WallpaperContent(null, res.videoUrl.download(app)?.let { Uri.fromFile(java.io.File(it)) }, null, null)
                    else -> WallpaperContent(res.imageUrl?.let { Uri.parse(it) }, null, null, null)
                }
            }
            loading.value = false
            content.value = loaded
        }
    }

    fun logEvent(from: Bundle?, stage: String) = report(from, stage, null)

    fun logClick(from: Bundle?, stage: String) = report(from, stage, "click")

    private fun report(from: Bundle?, stage: String, showType: String?) {
        // Nothing is reported without a source bundle.
        val bundle = from ?: return
        val wp = wallpaper
        val spec = TrackSpec().apply {
            pageName = bundle.getString("page_name") ?: ""
            type = "wallpaper"
            // Without a wallpaper, the title and key are reported as "0".
            title = wp?.title ?: "0"
            key = wp?.key ?: "0"
            unlockList = ReportHelper.getLockTag(wp?.lock)
            unlockType = ReportHelper.getLockLabel(wp?.lock)
            // A lock type of 1 adds a costCnt of 1; other types leave it unset.
            if (wp?.lock?.type == 1) costCnt = 1
            target = "0"
            putExtra("rs_type", wp?.reportResType ?: "")
            showType?.let { putExtra("show_type", it) }
        }
        val params = ReportHelper.buildInstalledParams(getApplication())
        ReportHelper.fillTrackParams(params, spec)
        EventReporter.logEvent("rs_detail_page", stage, params)
    }
}
