/*
 * Sends the app's install referrer to analytics once per install. InstallReferrerListener reads
 * the referrer string from the client and passes it to reportReferrer. reportReferrer URL-decodes
 * it, sends a "theme_install" event and then sets a preference flag, so later calls only write a
 * log line.
 */
package app.install;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import analytics.Analytics;
import common.Logger;
import common.PreferenceHelper;
import com.android.installreferrer.api.InstallReferrerClient;
import tracking.EventParams;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class InstallReferrerHandler {
   public Context context;
   /**
    * Not assigned anywhere in this class; the listener needs it to be non-null when setup
    * finishes.
    */
   public InstallReferrerClient referrerClient;

   public InstallReferrerHandler(@NonNull Context context) {
      this.context = context;
   }

   public static void reportReferrer(InstallReferrerHandler handler, Context context, String referrer) {
      SharedPreferences preferences = PreferenceHelper.getPreferences(context);
      // The flag is stored only after a report succeeds, so a decode error leaves it false and a
      // later call can try again.
      if (preferences.getBoolean("PlayCampaignReceiver", false)) {
         Logger.log("PlayCampaignReceiver", "refer was pushed!");
      } else if (referrer != null) {
         try {
            String decoded = URLDecoder.decode(referrer, "UTF-8");
            // An empty decoded referrer is sent as the text "null", so the event always carries a
            // "refer" value.
            if (TextUtils.isEmpty(decoded)) {
               decoded = "null";
            }

            EventParams.AnalyticsParams params = new EventParams.AnalyticsParams();
            params.put("refer", decoded);
            Analytics.report(context, "theme_install", "event", params);
            preferences.edit().putBoolean("PlayCampaignReceiver", true).apply();
         } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // A malformed percent-escape makes URLDecoder throw IllegalArgumentException; the
            // trace is printed and nothing is sent or stored.
            e.printStackTrace();
         }
      }
   }
}
