/*
 * Cancel button handler for the optimized sticker store dialog. It logs a click_cancel event in
 * the sticker2_store_group category and dismisses the activity's dialog, without opening anything.
 */
package app.ui.listeners;

import android.view.View;

import com.bralerix.event.app.EventLogger;
import com.bralerix.ui.Sticker2StoreOptimizedActivity;

public final class Sticker2StoreCancelListener implements View.OnClickListener {

    public final Sticker2StoreOptimizedActivity activity;

    public Sticker2StoreCancelListener(Sticker2StoreOptimizedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EventLogger.logEvent("sticker2_store_group", "click_cancel", "tech", null);
        activity.dialog.dismiss();
    }
}
