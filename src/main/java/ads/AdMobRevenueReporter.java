/*
 * Reports one AdMob paid impression to three sinks in turn: a Singular ad revenue event, a
 * Firebase "Ad_Impression_Revenue" event tagged with the placement oid, and AdRevenueReporter's
 * revenue report. Each sink has its own try block, so a failure in one is logged or printed and
 * the later sinks still run. The third callback argument is ignored.
 */
package ads;

import ad.revenue.AdRevenueReporter;
import ad.revenue.FirebaseReporter;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdValue;

import functions.RevenueHandler5;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import org.json.JSONException;

import com.singular.sdk.Singular;
import com.singular.sdk.SingularAdData;

import singular.SingularErrorMessage;
import singular.SingularRevenueLog;

public final class AdMobRevenueReporter extends Lambda<Unit> implements RevenueHandler5<String, AdValue, Object, String, String, Unit> {

    public static final AdMobRevenueReporter INSTANCE = new AdMobRevenueReporter();

    @Override
    public final void onAdRevenue(Object oidArg, Object adValueArg, Object ignored, Object adUnitIdArg, Object mediationArg) {
        String oid = (String) oidArg;
        AdValue value = (AdValue) adValueArg;
        String adUnitId = (String) adUnitIdArg;
        String mediationName = (String) mediationArg;

        try {
            String currencyCode = value.getCurrencyCode();
            // Micros become currency units here, so 1,250,000 micros is reported as 1.25.
            double revenue = value.getValueMicros() / 1E06;
            SingularAdData event = new SingularAdData("AdMob", currencyCode, revenue);
            // Each put has its own catch, so a JSON failure loses only that field and the event is
            // still sent.
            try {
                event.put("ad_unit_id", adUnitId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                event.put("ad_mediation_platform", mediationName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Singular.adRevenue(event);
            SingularRevenueLog message = new SingularRevenueLog(event);
            if (com.facebook.appevents.AppHelpers.debugLog) {
                Log.d("SingularReporter", (String) message.invoke());
            }
        } catch (Exception e) {
            SingularErrorMessage message = new SingularErrorMessage(adUnitId);
            if (com.facebook.appevents.AppHelpers.debugLog) {
                Log.e("SingularReporter", (String) message.invoke());
            }
        }

        AdRevenueReporter reporter = AdRevenueReporter.INSTANCE;
        String source;
        try {
            double revenue = value.getValueMicros() / 1E06;
            Bundle bundle = new Bundle();
            bundle.putString("oid", oid);
            bundle.putString("ad_platform", "Admob");
            // A null mediation name is stored as an empty ad_source string rather than left out.
            if (mediationName == null) {
                source = "";
            } else {
                source = mediationName;
            }

            bundle.putString("ad_source", source);
            bundle.putString("ad_unit_name", adUnitId);
            bundle.putString("currency", value.getCurrencyCode());
            bundle.putDouble("value", revenue);
            FirebaseReporter.INSTANCE.logEvent("Ad_Impression_Revenue", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

        reporter = AdRevenueReporter.INSTANCE;
        try {
            reporter.reportAdRevenue(value.getValueMicros() / 1E06);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The 5 passed up is the lambda's arity, matching the five callback arguments.
     */
    public AdMobRevenueReporter() {
        super(5);
    }
}
