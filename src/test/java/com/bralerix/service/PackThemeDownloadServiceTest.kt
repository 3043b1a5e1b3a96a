/*
 * Drives PackThemeDownloadService under Robolectric against the test content server. A helper
 * starts a download and listens through the local broadcast manager for the status and progress
 * broadcasts that carry its URL. It pumps the main looper until a status arrives or ten seconds
 * pass. One test fetches an existing pack and expects DONE, progress ending at 100 and a zip
 * holding theme.json. The other asks for a missing pack and expects FAILED with no file left
 * behind.
 */
package com.bralerix.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import app.data.remote.ContentServerHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
class PackThemeDownloadServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** Starts the download and returns the status broadcast it ends with and the progress seen. */
    private fun download(url: String, pkg: String): Pair<Int, List<Int>> {
        // -1 means no status yet; the polling loop below ends as soon as the receiver stores a
        // real one.
        var status = -1
        val progress = mutableListOf<Int>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                // Broadcasts for other URLs are ignored, so another download cannot end this wait.
                if (intent.getStringExtra("url") != url) return
                // The filter admits only STATUS and PROGRESS, so anything that is not STATUS is
                // recorded as a progress value.
                if (intent.action == PackThemeDownloadService.ACTION_STATUS) status = intent.getIntExtra("status", -1)
                else progress += intent.getIntExtra("progress", -1)
            }
        }
        val filter = IntentFilter(PackThemeDownloadService.ACTION_STATUS).apply { addAction(PackThemeDownloadService.ACTION_PROGRESS) }
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
        PackThemeDownloadService.startDownload(context, "Neon", url, pkg)
        val end = System.currentTimeMillis() + 10_000
        // Local broadcasts are delivered on the main looper, which Robolectric runs only when
        // idled, so the loop idles it every 20 ms instead of only sleeping.
        while (status == -1 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
        return status to progress
    }

    @Test
    fun themePackIsDownloadedWithProgressAndStatus() {
        val base = ContentServerHolder.server.base
        val (status, progress) = download("$base/files/kb_theme_1.zip", "com.bralerix.theme.kb_theme_1")
        assertEquals(PackThemeDownloadService.STATUS_DONE, status)
        assertEquals(100, progress.last())
        ZipFile(PackThemeDownloadService.getPackFile(context, "com.bralerix.theme.kb_theme_1")).use {
            assertTrue(it.getEntry("theme.json") != null)
        }
    }

    @Test
    fun missingPackReportsFailureAndLeavesNoFile() {
        val base = ContentServerHolder.server.base
        val (status, _) = download("$base/files/none.zip", "com.bralerix.theme.none")
        assertEquals(PackThemeDownloadService.STATUS_FAILED, status)
        assertTrue(!PackThemeDownloadService.getPackFile(context, "com.bralerix.theme.none").exists())
    }
}
