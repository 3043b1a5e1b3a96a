package theme

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.bralerix.service.PackThemeDownloadService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun downloadedPackCanBeAppliedOnlyAfterRefresh() {
        val manager = ThemeManager.Holder.INSTANCE
        val pkg = "com.bralerix.theme.kb_theme_9"
        manager.refresh()
        assertFalse(manager.canApply(pkg))
        PackThemeDownloadService.getPackFile(context, pkg).apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(4))
        manager.onThemeDownloaded()
        assertTrue(manager.canApply(pkg))
        assertTrue(ThemeManager.ThemeManagerHolder.instance.isThemeInstalled(pkg))
        assertFalse(manager.isApplied(pkg))
    }
}
