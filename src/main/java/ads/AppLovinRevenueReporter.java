/*
 * Handles one AppLovin MAX revenue callback for a placement oid. The MaxAd is parsed once into a
 * MaxAdResult, whose revenue, unit id, network and format feed four reports in order: a Singular
 * ad revenue event, a Firebase "ad_impression" event for networks other than Admob, a Firebase
 * "Ad_Impression_Revenue" event with the oid, and AdRevenueReporter's revenue report. Each report
 * has its own try block, so one failing does not stop the rest. Currency is fixed at USD and the
 * result is always Unit.
 */
package ads;

import ad.revenue.AdRevenueReporter;
import ad.revenue.FirebaseReporter;
import ad.revenue.MaxAdFailedMessage;
import ad.revenue.MaxRevenueMessage;

import android.os.Bundle;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.kk.valtara.max.model.MaxAdResult;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import org.json.JSONException;

import com.singular.sdk.Singular;
import com.singular.sdk.SingularAdData;

import singular.SingularRevenueLog;

import kotlin.text.StringsKt;

public final class AppLovinRevenueReporter extends Lambda implements Function2 {
    public static final AppLovinRevenueReporter INSTANCE = new AppLovinRevenueReporter();

    @Override
    public final Object invoke(Object oidArg, Object adArg) {
        String oid = (String) oidArg;
        MaxAd maxAd = (MaxAd) adArg;
        // parse runs outside every try block, so an exception from it leaves the method before any
        // report is sent.
        MaxAdResult result = MaxAdResult.Companion.parse(maxAd);

        try {
            // Revenue from MaxAdResult is passed unchanged, with no micros conversion as in the
            // AdMob reporter.
            SingularAdData event = new SingularAdData("AppLovin", "USD", result.getRevenue());
            String adUnitId = result.getAdUnitId();
            // Each put has its own catch, so a JSON failure loses only that field.
            try {
                event.put("ad_unit_id", adUnitId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String networkName = result.getNetworkName();
            try {
                event.put("ad_mediation_platform", networkName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String formatLabel = result.getFormatLabel();
            try {
                event.put("ad_type", formatLabel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Singular.adRevenue(event);
            SingularRevenueLog message = new SingularRevenueLog(event);
            if (com.facebook.appevents.AppHelpers.debugLog) {
                Log.d("SingularReporter", (String) message.invoke());
            }
        } catch (Exception e) {
            MaxAdFailedMessage message = new MaxAdFailedMessage(result);
            if (com.facebook.appevents.AppHelpers.debugLog) {
                Log.e("SingularReporter", (String) message.invoke());
            }
        }

        FirebaseReporter firebaseReporter = FirebaseReporter.INSTANCE;

        try {
            String networkName = result.getNetworkName();
            // The network match ignores case, so "Admob", "ADMOB" and "admob" all skip this event;
            // a null network name skips it too.
            if (networkName != null && !StringsKt.equals(networkName, "Admob", true)) {
                Bundle bundle = new Bundle();
                bundle.putString("ad_platform", "AppLovin");
                bundle.putString("ad_source", networkName);
                bundle.putString("ad_format", result.getFormatLabel());
                bundle.putString("ad_unit_name", result.getAdUnitId());
                bundle.putString("currency", "USD");
                bundle.putDouble("value", result.getRevenue());
                // This event goes straight to FirebaseReporter.analytics, while the revenue event
                // below goes through FirebaseReporter.logEvent.
                FirebaseReporter.analytics.logEvent("ad_impression", bundle);
                MaxRevenueMessage message = new MaxRevenueMessage(bundle);
                if (com.facebook.appevents.AppHelpers.debugLog) {
                    Log.d("FirebaseReporter", (String) message.invoke());
                }
            }
        } catch (Exception e) {
            MaxAdFailedMessage message = new MaxAdFailedMessage(result);
            if (com.facebook.appevents.AppHelpers.debugLog) {
                Log.e("FirebaseReporter", (String) message.invoke());
            }
        }

        // Unlike ad_impression, this event has no network condition, so Admob-served impressions
        // are included, and it carries the placement oid.
        AdRevenueReporter reporter = AdRevenueReporter.INSTANCE;
        try {
            Bundle bundle = new Bundle();
            bundle.putString("oid", oid);
            bundle.putString("ad_platform", "AppLovin");
            bundle.putString("ad_source", result.getNetworkName());
            bundle.putString("ad_format", result.getFormatLabel());
            bundle.putString("ad_unit_name", result.getAdUnitId());
            bundle.putString("currency", "USD");
            bundle.putDouble("value", result.getRevenue());
            FirebaseReporter.INSTANCE.logEvent("Ad_Impression_Revenue", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

        reporter = AdRevenueReporter.INSTANCE;
        try {
            reporter.reportAdRevenue(result.getRevenue());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Unit.INSTANCE;
    }

    /**
     * 2 is the lambda's arity: the oid and the MaxAd.
     */
    public AppLovinRevenueReporter() {
        super(2);
    }
}
