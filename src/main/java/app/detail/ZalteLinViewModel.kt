/*
 * Holds the sticker shown on a detail screen, installs it into the sticker manager on request and
 * reports detail-page and unlock-popup events. downloadSticker drives the state and progress
 * LiveData around a background install. On success, the install broadcasts a sticker-added intent
 * locally. Both tracking methods build their parameters through buildTrackSpec, which reads
 * stickerItem, so stickerItem should be set before tracking or downloading.
 */
package app.detail

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.EventReporter
import app.analytics.ReportHelper
import app.context.AppContextHolder
import app.manager.StickerManager
import com.bralerix.data.model.ResStickerItem
import com.bralerix.data.model.StickerSizeInfo
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.list.StickerResViewItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZalteLinViewModel : ViewModel() {

    /**
     * When this is null, downloadSticker does nothing and tracking reports "0" for title and key.
     */
    var stickerItem: StickerResViewItem? = null
    val stickerLiveData = MutableLiveData<ResStickerItem>()
    val stickerData: LiveData<ResStickerItem> = stickerLiveData
    val stateLiveData = MutableLiveData<Int>()
    val stateData: LiveData<Int> = stateLiveData
    private val progressLiveData = MutableLiveData<Int>()
    val progressData: LiveData<Int> = progressLiveData

    fun downloadSticker() {
        val stickerData = stickerItem?.res ?: return
        viewModelScope.launch {
            // Progress jumps to a random value from 0 to 60, then 80 after the install and 100
            // after a further 300 ms. The state moves from 4 to 5 whether or not the install
            // succeeded.
            stateLiveData.value = 4
            progressLiveData.value = (0..60).random()
            downloadStickerInner(stickerData)
            progressLiveData.value = 80
            delay(300)
            progressLiveData.value = 100
            stateLiveData.value = 5
        }
    }

    private suspend fun downloadStickerInner(stickerData: ResStickerItem): Unit =
        withContext(Dispatchers.IO) {
            // Without an app context the install is skipped silently, but downloadSticker still
            // moves on to completion.
            val context = AppContextHolder.current().context ?: return@withContext
            // The size comes from the first sticker config; with no config it falls back to
            // DEFAULT_SIZE.
            val sizeInfo = stickerData.stickerContent?.stickerConfigs?.firstOrNull()?.let {
                withContext(Dispatchers.IO) {
                    StickerSizeInfoLoader(it, null).invoke(this, null) as StickerSizeInfo
                }
            } ?: DEFAULT_SIZE
            StickerManager.instance().let {
                val stickerGroup = stickerData.toStickerGroup(sizeInfo)
                val result = it.add(context, stickerGroup)
                // The broadcast is sent only when add reports success, and it carries the built
                // group under the "group" extra.
                if (result) {
                    val sendIntent = Intent("com.ikeyboard.theme.simple.chat.sticker_added")
                    sendIntent.putExtra("group", stickerGroup)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(sendIntent)
                }
            }
        }

    fun buildTrackSpec(intent: Intent): TrackSpec {
        with (TrackSpec()) {
            pageName = intent.getStringExtra("page_name") ?: ""
            type = "sticker"
            title = stickerItem?.res?.title ?: "0"
            key = stickerItem?.res?.key ?: "0"
            unlockList = ReportHelper.getLockTag(stickerItem?.res?.lock)
            unlockType = ReportHelper.getLockLabel(stickerItem?.res?.lock)
            // A lock type of 1 sets costCnt to 1; any other lock leaves TrackSpec's default.
            if (stickerItem?.res?.lock?.type == 1) {
                costCnt = 1
            }
            target = "0"
            return this
        }
    }

    fun trackDetailPage(intent: Intent?, stage: String?) {
        // A null intent skips the event entirely; this method and trackUnlockPopup differ only in
        // the event name they log.
        intent ?: return
        val trackSpec = buildTrackSpec(intent)
        val params = ReportHelper.buildInstalledParams(App.getContext())
        ReportHelper.fillTrackParams(params, trackSpec)

        EventReporter.logEvent("rs_detail_page", stage, params)
    }

    fun trackUnlockPopup(intent: Intent?, stage: String) {
        intent ?: return
        val trackSpec = buildTrackSpec(intent)
        val params = ReportHelper.buildInstalledParams(App.getContext())
        ReportHelper.fillTrackParams(params, trackSpec)

        EventReporter.logEvent("rs_unlock_popup", stage, params)
    }

    companion object {
        @JvmField val DEFAULT_SIZE = StickerSizeInfo(100, 100, 100L)
    }
}
