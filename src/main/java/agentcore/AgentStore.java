package agentcore;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Locale;

import agent.util.AgentHelper;
import launcher.ActivityLauncher;

/**
 * The stats agent's stored state: its counters (preferences file "agent_store"), the device's keys,
 * the first-seen time, and the event batches it keeps under the storage folder.
 */
public final class AgentStore {
    /** One more header field for "meta" and "word" batches; empty here. */
    public static byte[] extraHeader = new byte[0];

    private AgentStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("agent_store", Context.MODE_PRIVATE);
    }

    /** Records the first start (the first-seen time) for the app's context that AgentHelper.init keeps. */
    public static void init() {
        if (AgentHelper.appContext != null) {
            getServerKeys(AgentHelper.appContext, AgentHelper.getFirstDeviceKey());
        }
    }

    /** A stored counter or flag; 0 when none is stored. */
    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    /** The stored batch of that index and type code (the file agent/TYPE/INDEX in the storage folder), or null. */
    public static byte[] readBytes(String index, int typeCode) throws IOException {
        File file = new File(ActivityLauncher.getStorageDir(AgentHelper.appContext), "agent/" + typeCode + "/" + index);
        return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }

    public static boolean isDebugEnabled() {
        return DebugFlags.debug;
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** A new batch id: the current time in milliseconds (AgentHelper.refreshIfStale reads it so). */
    public static String newId() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** The device's two keys: its Android id ("" when there is none) and its model. */
    public static String[] getDeviceKeys(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return new String[] {androidId == null ? "" : androidId, Build.MODEL};
    }

    /**
     * For a device key: the key the stats server gave it ("" until it gives one) and the time in
     * milliseconds that the app first saw it, stored at the first ask.
     */
    public static synchronized String[] getServerKeys(Context context, String deviceKey) {
        SharedPreferences prefs = prefs(context);
        String firstSeen = prefs.getString("first_seen_" + deviceKey, null);
        if (firstSeen == null) {
            firstSeen = String.valueOf(System.currentTimeMillis());
            prefs.edit().putString("first_seen_" + deviceKey, firstSeen).apply();
        }
        return new String[] {prefs.getString("server_key_" + deviceKey, ""), firstSeen};
    }

    /** Where the user is, as the privacy flow asks: the SIM's country, else the locale's, upper case. */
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
