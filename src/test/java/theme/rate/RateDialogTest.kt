/*
 * Checks the rating prompt. Picking five stars and confirming reports true to the callback and
 * starts an activity in the com.android.vending package for this app. A second dialog for the same
 * activity declines to show.
 */
package theme.rate

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.app.Application

@RunWith(RobolectricTestRunner::class)
class RateDialogTest {
    @Test
    fun fiveStarsOpenThePlayStoreAndThePromptComesOnlyOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val results = mutableListOf<Boolean>()
        val rate = RateDialog(activity)
        // show returns whether the prompt was displayed; the lambda collects what the dialog
        // reports.
        assertTrue(rate.show(activity) { results += it })
        // stars is zero-based, so index 4 is the fifth star.
        rate.stars[4].performClick()
        rate.okButton.performClick()
        assertEquals(listOf(true), results)
        // The start is read from the application's shadow, where the check finds it.
        val started: Intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals("com.android.vending", started.component!!.packageName)
        assertTrue(started.dataString!!.contains("id=" + activity.packageName))
        // A brand-new RateDialog also refuses to show, so the shown-once record outlives the
        // instance.
        assertFalse(RateDialog(activity).show(activity) { results += it })
    }
}
