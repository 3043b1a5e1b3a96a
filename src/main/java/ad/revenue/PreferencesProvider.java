/*
 * Supplies the private "app_ad_track" SharedPreferences from the application context;
 * AdRevenueReporter hands it to a Kotlin lazy, so it runs on the first getPreferences call.
 */
package ad.revenue;

import android.content.Context;

import app.context.AppContextHolder;
import kotlin.jvm.functions.Function0;

public final class PreferencesProvider implements Function0 {
    public static final PreferencesProvider INSTANCE = new PreferencesProvider();

    @Override
    public final Object invoke() {
        return AppContextHolder.getInstance().getContext()
                .getSharedPreferences("app_ad_track", Context.MODE_PRIVATE);
    }
}
