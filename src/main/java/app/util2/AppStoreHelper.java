/*
 * Opens this package's store listing through a market: link. It falls back to the web listing when
 * no activity handles that link, and if neither can be opened nothing happens.
 */
package app.util2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens this app's page in the app store, or in the browser when no store app is installed. */
public final class AppStoreHelper {
    private AppStoreHelper() {
    }

    public static void openStorePage(Context context) {
        String pkg = context.getPackageName();
        // The running app's own package name is used as the listing id.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        // NEW_TASK lets a non-activity context, such as the application, start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(web);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
