/*
 * Sends AdMob and AppLovin MAX paid events to the revenue reporters under Robolectric and checks
 * which events were logged and how the stored totals change. Event names are read back from log
 * lines that start with "logEvent ". Each read clears the log, so every check sees only the events
 * of the call just before it.
 */
package ad.revenue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.google.android.gms.ads.AdValue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import ads.AdMobRevenueReporter;
import ads.AppLovinRevenueReporter;

/** AdMob and MAX paid events reach the running totals, the cent steps and the purchase threshold. */
@RunWith(RobolectricTestRunner.class)
public class AdRevenueTest {

    private static List<String> events() {
        List<String> names = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The second space-separated word of the message is taken as the event name.
            if (item.msg.startsWith("logEvent ")) names.add(item.msg.split(" ")[1]);
        }
        ShadowLog.clear();
        return names;
    }

    /**
     * Supplies only the format, unit id, network name and the given revenue.
     */
    private static MaxAd maxAd(double revenue) {
        return new MaxAd() {
            public MaxAdFormat getFormat() {
                return MaxAdFormat.INTERSTITIAL;
            }

            public String getAdUnitId() {
                return "max-unit";
            }

            public String getNetworkName() {
                return "AppLovin";
            }

            public double getRevenue() {
                return revenue;
            }
        };
    }

    @Test
    public void paidEventsReportTotalsStepsAndThreshold() {
        ShadowLog.clear();
        // AdValue counts micros: 3000 is 0.003 USD, and the next 47000 adds 0.047, bringing the
        // total to 0.05.
        AdMobRevenueReporter.INSTANCE.onAdRevenue("kb_apply_enter_i", new AdValue("USD", 3000), null, "unit", null);
        assertTrue(events().containsAll(List.of("Ad_Impression_Revenue")));
        assertEquals(0.003f, AdRevenueReporter.totalRevenue, 1e-6);

        AdMobRevenueReporter.INSTANCE.onAdRevenue("kb_apply_enter_i", new AdValue("USD", 47000), null, "unit", null);
        assertTrue(events().containsAll(List.of("Total_Ads_Revenue_001", "Ad_Revenue_0005")));
        assertEquals(0.05f, AdRevenueReporter.remoteReportRevenue, 1e-6);

        AppLovinRevenueReporter.INSTANCE.invoke("tm_unlock_rw", maxAd(1.0));
        List<String> max = events();
        assertTrue(max.toString(), max.containsAll(List.of("ad_impression", "Ad_Impression_Revenue", "Total_Ads_Revenue_001", "Ad_Revenue_0105")));
        // The test expects the remote-report total back at exactly 0 after the 1.0 MAX event has
        // logged its threshold event.
        assertEquals(0f, AdRevenueReporter.remoteReportRevenue, 0f);
    }
}
