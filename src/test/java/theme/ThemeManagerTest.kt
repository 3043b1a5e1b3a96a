package theme

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.remote.ContentServerHolder
import com.bralerix.service.PackThemeDownloadService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemeManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun downloadedPackCanBeAppliedOnceTheManagerIsRefreshed() {
        val manager = ThemeManager.ThemeManagerHolder.instance
        val pkg = "com.bralerix.theme.kb_theme_2"
        assertFalse(manager.canApply(pkg))
        PackThemeDownloadService.startDownload(context, "Ocean", "${ContentServerHolder.server.base}/files/kb_theme_2.zip", pkg)
        val file = PackThemeDownloadService.getPackFile(context, pkg)
        val end = System.currentTimeMillis() + 10_000
        while (!file.exists() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // As on the detail page: the status broadcast refreshes the manager.
        ThemeManager.Holder.INSTANCE.refresh()
        assertTrue(manager.canApply(pkg))
        assertFalse(manager.isApplied(pkg))
    }
}
