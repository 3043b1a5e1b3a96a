/*
 * OK button handler for the sticker store dialog. It logs a click_ok event, dismisses the dialog,
 * and then views the activity's dialog URL if one is set.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.bralerix.event.app.EventLogger;
import com.bralerix.ui.Sticker2StoreActivity;

public final class Sticker2StoreOkListener implements View.OnClickListener {

    public final Sticker2StoreActivity activity;

    public Sticker2StoreOkListener(Sticker2StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EventLogger.logEvent("sticker2_store_group", "click_ok", "tech", null);
        activity.dialog.dismiss();
        // A null or empty URL only dismisses the dialog.
        if (!TextUtils.isEmpty(activity.dialogUrl)) {
            Uri uri = Uri.parse(activity.dialogUrl);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            // Any failure to start, such as no app handling the URI, is swallowed. Starting from
            // the activity context needs no NEW_TASK flag.
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                //ignore
            }
        }
    }
}
