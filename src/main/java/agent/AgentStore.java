package agent;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/** Where the user is, as the privacy flow asks: the SIM's country, else the locale's, upper case. */
public final class AgentStore {
    private AgentStore() {
    }

    public static String getAgentName(Context context) {
        String country = null;
        TelephonyManager telephony = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            country = telephony.getSimCountryIso();
        }
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        return country.toUpperCase(Locale.ROOT);
    }
}
