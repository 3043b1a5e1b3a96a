/*
 * WebView download listener for the partner web page. Instead of downloading, it passes the
 * requested URL to the activity to open in an external app, and it logs the URL under the ThemeLog
 * tag only when a static debug flag is set.
 */
package app.ui.listeners;

import android.net.Uri;
import android.util.Log;
import android.webkit.DownloadListener;

import com.bralerix.ui.PartnerWebPageActivity;

public final class PartnerWebDownloadListener implements DownloadListener {

    public final PartnerWebPageActivity activity;

    public PartnerWebDownloadListener(PartnerWebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        PartnerWebPageActivity activity = this.activity;
        // The message object is built on every call, but its text is produced only when the flag
        // is on.
        com.bralerix.ui.DownloadUrlLogMessage logMessage = new com.bralerix.ui.DownloadUrlLogMessage(url);
        if (com.facebook.appevents.AppHelpers.debugLog) {
            Log.d("ThemeLog", (String) logMessage.invoke());
        }
        Uri parse = Uri.parse(url);
        activity.openExternalApp(parse);
    }
}
