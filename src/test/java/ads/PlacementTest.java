/*
 * Runs full-screen ad placements end to end under Robolectric. setUp registers an AdMob event
 * handler whose revenue lambda logs "paid", and it fills the scene registry from two config
 * positions. Each test preloads a placement singleton, drains the main looper, and then compares
 * the exact order of logged events. Fill is switched on through the SDKs' static test switches.
 * tearDown resets those switches, the revenue hook and both registries, because they are static
 * and would otherwise carry over into the next test.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.applovin.mediation.ads.MaxFullscreenAd;
import com.google.android.gms.ads.MobileAds;
import com.kk.valtara.config.AdConfig;
import com.kk.valtara.config.AdId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import admob.AdMobEventMapper;
import admob.handler.AdMobEventHandler;
import adevents.AdEventListener;
import adscene.AdScenes;
import adsource.AdSourceRegistry;
import mapper.AdConfigMapper;
import kotlin.Unit;
import tracking.AdRevenueHooks;
import tracking.ApplyEnterEvent;
import tracking.TmUnlockRewardEvent;

/** Full-screen placements load through the config's AdMob units and show with the SDK's events. */
@RunWith(RobolectricTestRunner.class)
public class PlacementTest {
    /**
     * Shared log that listener callbacks and revenue hooks append to; tests compare its whole
     * content, in order, against expected lists.
     */
    private final List<String> events = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Logs only the kind of callback and ignores the oid, so the same listener can follow either
     * placement.
     */
    private final AdEventListener listener = new AdEventListener() {
        @Override
        public void onAdLoaded(String oid) {
            events.add("loaded");
        }

        @Override
        public void onAdLoadFailed(String oid, String error) {
            events.add("failed");
        }

        @Override
        public void onAdShown(String oid) {
            events.add("shown");
        }

        @Override
        public void onAdClosed(String oid) {
            events.add("closed");
        }
    };

    /**
     * One position holding a single group of two ids of the given format: one for the "AdMob"
     * source and one for the "MAX" source.
     */
    private static AdConfig.AdPosition position(String oid, int format) {
        return new AdConfig.AdPosition(oid, format, Collections.singletonList(Arrays.asList(
                new AdId(format, "unit-low", 1, "AdMob"), new AdId(format, "max-unit", 2, "MAX"))));
    }

    @Before
    public void setUp() {
        // Its empty map and revenue lambda go to the mapper, so every revenue event routed through
        // this handler appends "paid" to the log.
        AdSourceRegistry.sources.add(new AdMobEventHandler(new AdMobEventMapper(Collections.emptyMap(),
                (oid, value, ad, unit, mediation) -> events.add("paid"))));
        // Format 2 is used for the interstitial placement and 3 for the reward placement, matching
        // the singletons the tests drive.
        AdScenes.scenes.addAll(AdConfigMapper.toAdInstances(new AdConfig(1, Arrays.asList(
                position("kb_apply_enter_i", 2), position("tm_unlock_rw", 3)))));
    }

    @After
    public void tearDown() {
        // The fill switches are static; clearing them keeps the next test's no-fill step from
        // seeing fill.
        MobileAds.setTestFill(false);
        MaxFullscreenAd.setTestFill(false);
        AdRevenueHooks.revenueListener = null;
        // Without these clears, each setUp would add another handler and two more scenes on top of
        // the previous test's.
        AdSourceRegistry.sources.clear();
        AdScenes.scenes.clear();
    }

    private void idle() {
        // Runs the tasks already queued on the main looper, so posted load and show callbacks
        // arrive before the assertions.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialFailsWithoutFillAndShowsWithFill() {
        // The placement is a process-wide singleton, so the listener is removed at the end;
        // otherwise later tests would keep calling into it.
        ApplyEnterEvent unit = ApplyEnterEvent.INSTANCE;
        unit.addListener(listener);
        unit.preload(activity);
        idle();
        // Without fill, the preload reports only a failure, and show returns false because nothing
        // is loaded.
        assertEquals(Collections.singletonList("failed"), events);
        assertFalse(unit.show(activity));

        events.clear();
        MobileAds.setTestFill(true);
        unit.preload(activity);
        idle();
        assertTrue(unit.isLoaded());
        assertTrue(unit.show(activity));
        idle();
        // Revenue is reported between shown and closed, so "paid" lands third in the log.
        assertEquals(Arrays.asList("loaded", "shown", "paid", "closed"), events);
        // Showing uses up the loaded ad, so another preload is needed before the next show.
        assertFalse(unit.isLoaded());
        unit.removeListener(listener);
    }

    @Test
    public void maxInterstitialReportsRevenueUnderItsOid() {
        // Revenue from the MAX path arrives through this static hook, not the AdMob mapper lambda;
        // it returns Unit because it implements a Kotlin function type.
        AdRevenueHooks.revenueListener = (oid, ad) -> {
            events.add("paid " + oid);
            return Unit.INSTANCE;
        };
        // Adds the second default source after the AdMob handler; only MAX fill is switched on
        // below.
        AdSourceRegistry.sources.add(DefaultAdSources.sources.get(1));
        MaxFullscreenAd.setTestFill(true);
        ApplyEnterEvent.INSTANCE.addListener(listener);
        ApplyEnterEvent.INSTANCE.preload(activity);
        idle();
        assertTrue(ApplyEnterEvent.INSTANCE.show(activity));
        // The revenue entry carries the placement's oid, not a unit id.
        assertEquals(Arrays.asList("loaded", "shown", "paid kb_apply_enter_i", "closed"), events);
        ApplyEnterEvent.INSTANCE.removeListener(listener);
    }

    @Test
    public void rewardUnlocksOnlyAfterTheRewardCallback() {
        TmUnlockRewardEvent unit = TmUnlockRewardEvent.INSTANCE;
        // The test relies on this callback to show the ad: after the no-fill preload the reward
        // flag stays false, and after the filled preload it is set.
        RewardAdListener reward = new RewardAdListener() {
            @Override
            public void onAdDismissed(String oid) {
                unit.show(activity);
            }
        };
        unit.addListener(reward);
        unit.preload(activity);
        idle();
        assertFalse(reward.rewardEarned);

        MobileAds.setTestFill(true);
        unit.preload(activity);
        idle();
        assertTrue(reward.rewardEarned);
        // Once the rewarded ad has been shown, the placement holds no loaded ad.
        assertFalse(unit.isLoaded());
        unit.removeListener(reward);
    }
}
