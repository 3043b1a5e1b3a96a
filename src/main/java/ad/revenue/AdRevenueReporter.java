/*
 * Accumulates ad revenue in US dollars in three independent counters and turns them into analytics
 * events. Each reportAdRevenue call first restores the counters from SharedPreferences when they
 * look unloaded. It then updates a cent-step counter that fires a fixed event, a remotely
 * configured purchase counter that fires a Facebook purchase, and a lifetime counter that fires an
 * event named by getReportName. Events go to Firebase, and to Facebook when a logger is installed.
 * All four counters live in static fields and are written back to the same preferences at the end
 * of every call, so they survive a process restart.
 */
package ad.revenue;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.facebook.appevents.AppHelpers;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Currency;
import java.util.Locale;

import analytics.BundleLogAction;
import analytics.FacebookLoggerHolder;
import analytics.PurchaseLogAction;
import kotlin.jvm.functions.Function0;
import remoteconfig.RemoteConfig;

public final class AdRevenueReporter {
    public static final AdRevenueReporter INSTANCE = new AdRevenueReporter();

    /**
     * Built by PreferencesProvider on the first getPreferences call, not when the class loads.
     */
    public static final Lazy preferencesLazy =
            LazyKt.lazy(PreferencesProvider.INSTANCE);

    /**
     * Revenue added since the last Total_Ads_Revenue_001 event; it is below 0.01 after each call,
     * because reaching 0.01 fires the event and resets it to 0.
     */
    public static float totalRevenue;

    public static float grandTotalRevenue; //贡献的总广告收益,不重置

    /**
     * Holds the lifetime total, truncated to two decimals, as of the last Ad_Revenue_ event; the
     * next event needs the total to exceed it by at least 0.01.
     */
    public static float grandReportRevenue; //上报的广告收益

    /**
     * A value of -1 marks that no positive threshold was configured on the last call; it is read
     * back as 0 once a threshold appears.
     */
    public static float remoteReportRevenue; //用于判断purchase是否超过了配置的阈值

    /**
     * US symbols keep '.' as the separator that getReportName skips; the pattern has no required
     * integer digit, so 0.12 formats as ".12".
     */
    public static final DecimalFormat valueFormat =
            new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));

    static {
        // DOWN truncates, so 0.129 formats as ".12" rather than rounding up.
        valueFormat.setRoundingMode(RoundingMode.DOWN);
    }

    public static final Currency currency = Currency.getInstance("USD");

    /**
     * 累计值达到阈值后进行上报,上报后清零
     *
     * @param revenue 实际收入
     */
    public final void reportAdRevenue(double revenue) {

        // Static fields start at 0 in a new process, so the first call reloads all four cached
        // values; it also reloads whenever these three are zero together, and remoteReportRevenue
        // is restored but not tested here.
        if (grandTotalRevenue == 0f && totalRevenue == 0f && grandReportRevenue == 0f) {
            totalRevenue = getPreferences().getFloat("total_revenue_cache", 0f);
            grandTotalRevenue = getPreferences().getFloat("grand_total_revenue_cache", 0f);
            grandReportRevenue = getPreferences().getFloat("grand_report_revenue_cache", 0f);
            remoteReportRevenue = getPreferences().getFloat("remote_report_revenue_cache", 0f);
        }

        // Cent-step counter: 0.004 pending plus 0.007 revenue gives 0.011, which fires
        // Total_Ads_Revenue_001 with value 0.011 and resets to 0; 0.003 plus 0.004 gives 0.007,
        // which is kept for the next call.
        double currentTotalValue = totalRevenue + revenue;

        float currentTotalFloat;
        if (currentTotalValue >= 0.01) {
            Bundle gradeBundle = new Bundle();
            // 累计广告总收入,一个阈值，记录一次
            String totalReportName = "Total_Ads_Revenue_001";
            gradeBundle.putDouble(FirebaseAnalytics.Param.VALUE, currentTotalValue);
            gradeBundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
            FirebaseReporter.logEvent(totalReportName, gradeBundle);
            // Facebook logging is skipped when no logger is installed; the debug text is only
            // rendered when debugLog is on.
            if (FacebookLoggerHolder.logger != null) {
                Function0<String> message = new BundleLogAction(totalReportName, gradeBundle);
                if (AppHelpers.debugLog) {
                    Log.d("FacebookReporter", message.invoke());
                }
                FacebookLoggerHolder.logger.logEvent(totalReportName, gradeBundle);
            }
            currentTotalFloat = 0f;
        } else {
            currentTotalFloat = (float) currentTotalValue;
        }

        //读取远程配置的购买上报阈值
        float evaluation;
        try {
            // A missing, empty or non-numeric value, or any exception from the lookup, yields 0,
            // which disables the purchase counter below.
            String remoteValueString = RemoteConfig.getString("purchase_threshold_value");
            if (!remoteValueString.isEmpty()) {
                Float parsedValue;
                try {
                    if (StringsKt.toFloatOrNull(remoteValueString) != null) {
                        parsedValue = Float.parseFloat(remoteValueString);
                    } else {
                        parsedValue = null;
                    }
                } catch (NumberFormatException e) {
                    parsedValue = null;
                }
                evaluation = parsedValue != null ? parsedValue : 0f;
            } else {
                evaluation = 0f;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            evaluation = 0f;
        }

        float remoteCurrentFloat;
        // Example with threshold 0.5: stored 0.3 plus revenue 0.25 gives 0.55, so a 0.55 purchase
        // is logged and the counter resets to 0, whether or not a logger is set.
        if (evaluation > 0) {
            // A -1 left by a disabled threshold is clamped to 0 so it does not subtract from new
            // revenue.
            double remoteCurrentValue = (remoteReportRevenue < 0f ? 0f : remoteReportRevenue) + revenue;
            if (remoteCurrentValue >= evaluation) {
                Bundle grade1Bundle = new Bundle();
                grade1Bundle.putDouble(FirebaseAnalytics.Param.VALUE, remoteCurrentValue);
                grade1Bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                if (FacebookLoggerHolder.logger != null) {
                    PurchaseLogAction message = new PurchaseLogAction(remoteCurrentValue, grade1Bundle);
                    if (AppHelpers.debugLog) {
                        Log.d("FacebookReporter", (String) message.invoke());
                    }
                    // Built from the decimal string of the double, so the BigDecimal carries the
                    // printed digits rather than the exact binary value.
                    BigDecimal purchaseAmount = new BigDecimal(String.valueOf(remoteCurrentValue));
                    FacebookLoggerHolder.logger.logPurchase(purchaseAmount, currency, grade1Bundle);
                }
                remoteCurrentFloat = 0f;
            } else {
                remoteCurrentFloat = (float) remoteCurrentValue;
            }
        } else {
            remoteCurrentFloat = -1f;
        }

        // Lifetime counter example: grand total 0.125 plus revenue 0.003 gives 0.128; with a last
        // report of 0.11 the difference is 0.018, so Ad_Revenue_0012 fires with value 0.128 and
        // the last report becomes 0.12.
        double currentAllGrandValue = grandTotalRevenue + revenue;
        double grandDiffValue = currentAllGrandValue - grandReportRevenue;

        Log.d(
                "FirebaseAdReporter",
                "checkCombinationAdsRevenueReporter: currentAllGrandValue: " + currentAllGrandValue
                        + " , revenue: " + revenue + " , grandDiffValue: " + grandDiffValue
                        + " , lastReportValue: " + grandReportRevenue
        );

        float currentAllGrandFloat;
        if (grandDiffValue >= 0.01) {
            Bundle totalBundle = new Bundle();
            totalBundle.putDouble(FirebaseAnalytics.Param.VALUE, currentAllGrandValue);
            totalBundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
            // 累计获取广告总收入，一个阈值，记录一次

            String totalReportName = getReportName(currentAllGrandValue);
            FirebaseReporter.logEvent(totalReportName, totalBundle);
            if (FacebookLoggerHolder.logger != null) {
                Function0<String> message = new BundleLogAction(totalReportName, totalBundle);
                if (AppHelpers.debugLog) {
                    Log.d("FacebookReporter", message.invoke());
                }
                FacebookLoggerHolder.logger.logEvent(totalReportName, totalBundle);
            }
            // Truncating to two decimals means the next event fires once the total reaches the
            // next whole cent above this one.
            currentAllGrandFloat = new BigDecimal(String.valueOf(currentAllGrandValue))
                    .setScale(2, RoundingMode.DOWN).floatValue();
        } else {
            currentAllGrandFloat = grandReportRevenue;
        }

        // Fields are assigned only after every event is sent, then persisted; the double totals
        // are narrowed to float here.
        totalRevenue = currentTotalFloat;
        grandTotalRevenue = (float) currentAllGrandValue;
        grandReportRevenue = currentAllGrandFloat;
        remoteReportRevenue = remoteCurrentFloat;

        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putFloat("total_revenue_cache", totalRevenue);
        editor.putFloat("grand_total_revenue_cache", grandTotalRevenue);
        editor.putFloat("grand_report_revenue_cache", grandReportRevenue);
        editor.putFloat("remote_report_revenue_cache", remoteReportRevenue);
        // commit writes synchronously; on failure only an error is logged, and the in-memory
        // fields already hold the new totals.
        if (!editor.commit()) {
            Log.e("FirebaseAdReporter", "editReport fail ");
        }
    }

    /**
     * Names the event by the amount in cents, zero-padded to four digits. For 0.128 the format
     * gives ".12" (length 3), so outSize 2 adds "00" and the result is Ad_Revenue_0012. For 1.234
     * it gives "1.23" and Ad_Revenue_0123, and 12.34 gives Ad_Revenue_1234. From 100 upward
     * outSize is below 1, so no padding is added and only the first four digits are kept: 123.45
     * also gives Ad_Revenue_1234.
     */
    private String getReportName(double revenue) {
        try {
            String scaleValue = valueFormat.format(revenue);
            StringBuilder totalSb = new StringBuilder();
            StringBuilder numberSb = new StringBuilder();
            totalSb.append("Ad_Revenue_");
            int outSize = 4 - (scaleValue.length() - 1);
            if (outSize >= 1 && outSize <= 3) {
                for (int index = 0; index < outSize; index++) {
                    numberSb.append("0");
                }
            }
            for (char it : scaleValue.toCharArray()) {
                if (it != '.' && numberSb.length() < 4) {
                    numberSb.append(it);
                }
            }
            String name = totalSb.append(numberSb).toString();
            Log.i(
                    "FirebaseAdReporter",
                    "getReportName() revenue: " + revenue + " , scaleValue: " + scaleValue
                            + ", outSize: " + outSize + " , name: " + name
            );
            return name;
        } catch (Exception e) {
            e.printStackTrace();
            // Fallback name returned if formatting throws.
            return "Ad_Revenue_0001";
        }
    }

    /**
     * The first call runs the lazy initialiser; later calls return the same instance.
     */
    public final SharedPreferences getPreferences() {
        return (SharedPreferences) preferencesLazy.getValue();
    }
}
