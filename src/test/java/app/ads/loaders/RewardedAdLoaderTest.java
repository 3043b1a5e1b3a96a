/*
 * Drives one rewarded loader for a single AdMob unit under Robolectric and logs its start, load
 * and failure callbacks with the oid. A no-fill load comes first, then a filled load. The loaded
 * result is then given a revenue handler and a delegate oid and shown with a callback, and the
 * test checks the exact order of display, revenue, reward and close.
 */
package app.ads.loaders;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.kk.valtara.config.AdUnit;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import ad.Ad;
import adcallback.AdCallback;
import listener.AdUnitListener;
import rewarded.RewardedAdResult;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdLoaderTest {
    private final List<String> events = new ArrayList<>();
    /**
     * Filled in by onAdLoaded so the test can later cast it and show it.
     */
    private Ad loaded;

    private final AdUnitListener listener = new AdUnitListener() {
        @Override
        public void onAdLoadStart(String oid, AdUnit adUnit) {
            events.add("start " + oid);
        }

        @Override
        public void onAdLoaded(Ad ad) {
            loaded = ad;
            events.add("loaded " + ad.oid);
        }

        @Override
        public void onAdLoadFailed(String oid, AdUnit adUnit, String error) {
            events.add("failed " + oid + " " + error);
        }
    };

    @After
    public void noFill() {
        // The fill switch is static; resetting it keeps other tests starting without fill.
        MobileAds.setTestFill(false);
    }

    private void load(Activity activity) {
        // A new loader each call; draining the looper lets the SDK's posted result reach the
        // listener before the assertions.
        new RewardedAdLoader("tm_unlock_rw", new AdUnit(3, "unit-1", 1, "AdMob"), listener).load(activity);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noFillReportsFailureAndFillShowsWithRewardAndRevenue() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        load(activity);
        // The no-fill error text, "No fill.", is passed through to the listener unchanged.
        assertEquals(List.of("start tm_unlock_rw", "failed tm_unlock_rw No fill."), events);

        events.clear();
        MobileAds.setTestFill(true);
        load(activity);
        assertEquals(List.of("start tm_unlock_rw", "loaded tm_unlock_rw"), events);

        RewardedAdResult result = (RewardedAdResult) loaded;
        result.revenueHandler = (oid, value, ad, unitId, mediation) -> events.add("paid " + oid + " " + unitId);
        // Revenue should be credited to this delegate oid instead of the loader's "tm_unlock_rw",
        // while keeping the unit id "unit-1".
        result.setDelegateOid("st_unlock_rw");
        events.clear();
        result.show(activity, new AdCallback() {
            @Override
            public void onDisplayed() {
                events.add("shown");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }

            @Override
            public void onAdFailedToShow(String message) {
                events.add("failed " + message);
            }

            @Override
            public void onRewarded() {
                events.add("rewarded");
            }
        });
        // Revenue comes right after display and before the reward, and no show failure is
        // reported.
        assertEquals(List.of("shown", "paid st_unlock_rw unit-1", "rewarded", "closed"), events);
    }
}
