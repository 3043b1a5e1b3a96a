/*
 * Checks that a theme pack fetched through the download helper can be applied after the manager is
 * refreshed, but is not already applied.
 */
package theme

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ThemePacks

@RunWith(RobolectricTestRunner::class)
class ThemeManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun downloadedPackCanBeAppliedOnceTheManagerIsRefreshed() {
        // The manager is read through ThemeManagerHolder while the refresh goes through
        // Holder.INSTANCE; canApply on this manager is expected to see that refresh.
        val manager = ThemeManager.ThemeManagerHolder.instance
        val pkg = "com.bralerix.theme.kb_theme_2"
        assertFalse(manager.canApply(pkg))
        // Returns once the pack file exists, or when the helper's wait runs out.
        ThemePacks.download(context, "kb_theme_2")
        // As on the detail page: the status broadcast refreshes the manager.
        ThemeManager.Holder.INSTANCE.refresh()
        assertTrue(manager.canApply(pkg))
        assertFalse(manager.isApplied(pkg))
    }
}
