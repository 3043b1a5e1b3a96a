/*
 * The same OK handling as for the plain sticker store dialog, applied to the optimized store
 * activity: it logs click_ok, dismisses the dialog, and then opens the dialog URL when that URL is
 * not empty.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.bralerix.event.app.EventLogger;
import com.bralerix.ui.Sticker2StoreOptimizedActivity;

public final class Sticker2StoreOptimizedOkListener implements View.OnClickListener {

    public final Sticker2StoreOptimizedActivity activity;

    public Sticker2StoreOptimizedOkListener(Sticker2StoreOptimizedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EventLogger.logEvent("sticker2_store_group", "click_ok", "tech", null);
        activity.dialog.dismiss();
        if (!TextUtils.isEmpty(activity.dialogUrl)) {
            // Any URI string is accepted, and whichever app handles ACTION_VIEW for it is started.
            // A failure to start is ignored, and by then the dialog has already been dismissed.
            Uri uri = Uri.parse(activity.dialogUrl);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                //ignore
            }
        }
    }
}
