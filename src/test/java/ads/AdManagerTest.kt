/*
 * Runs AdManager.init under Robolectric with two listeners registered beforehand, drains the main
 * looper, and checks that both listeners were told and that config version 1 produced the expected
 * scene oids. It then gives one scene a loaded ad and sets a remote default of version 2 holding
 * only that oid. After triggering the remote listener it polls until the version changes,
 * expecting the scenes to shrink to that oid while keeping the very same loaded ad.
 */
package ads

import ad.Ad
import adconfig.AdConfigVersion
import adscene.AdScenes
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.kk.valtara.config.AdUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** AdManager.init takes the local config when remote has none and tells each waiting listener; a newer remote config replaces the scenes. */
@RunWith(RobolectricTestRunner::class)
class AdManagerTest {

    @Test
    fun initUsesLocalConfigThenNewerRemoteConfigKeepsLoadedAds() {
        var ready = false
        val listener = object : AdManager.InitializedListener {
            override fun onInitialized() {
                ready = true
            }
        }
        var otherReady = false
        val other = object : AdManager.InitializedListener {
            override fun onInitialized() {
                otherReady = true
            }
        }
        AdManager.addInitializedListener(listener)
        AdManager.addInitializedListener(other)
        runBlocking { AdManager.init(ApplicationProvider.getApplicationContext()) }
        // Runs the work posted to the main looper before the flags are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ready)
        assertTrue(otherReady)
        assertEquals(1, AdConfigVersion.version)
        val oids = AdScenes.scenes.map { it.key() }
        assertTrue(oids.containsAll(listOf("splash", "kb_apply_enter_i", "tm_unlock_rw", "kb_detail_na", "st_feed_nab")))

        val scene = AdScenes.scenes.first { it.key() == "kb_apply_enter_i" }
        val loaded = object : Ad("kb_apply_enter_i", AdUnit(2, "unit", 1, "AdMob")) {}
        scene.setAds(listOf(loaded))
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("ad_config" to
            """{"version":2,"ad_positions":[{"oid":"kb_apply_enter_i","format":2,"ads":[[{"value":"u2","priority":1}]]}]}"""))
        AdManager.remoteListener.onUpdate()
        // Polls up to 100 times, 20 ms apart (about two seconds), running the main looper each
        // time, until version 2 arrives.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (AdConfigVersion.version == 2) break
            Thread.sleep(20)
        }
        assertEquals(2, AdConfigVersion.version)
        assertEquals(listOf("kb_apply_enter_i"), AdScenes.scenes.map { it.key() })
        // assertSame requires the identical instance given to setAds, not an equal one.
        assertSame(loaded, AdScenes.scenes[0].getAd())
    }
}
