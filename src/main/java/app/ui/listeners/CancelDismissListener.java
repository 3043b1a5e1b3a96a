/*
 * Click handler for a cancel button: it logs a click_cancel event under sticker2_store_group and
 * then dismisses the activity's groupDialog, in that order.
 */
package app.ui.listeners;

import android.view.View;

import com.bralerix.event.app.EventLogger;
import com.bralerix.ui.Sticker2StoreActivity;

public final class CancelDismissListener implements View.OnClickListener {

    public CancelDismissListener(Sticker2StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EventLogger.logEvent("sticker2_store_group", "click_cancel", "tech", null);
        this.activity.groupDialog.dismiss();
    }

    public final Sticker2StoreActivity activity;
}
