/*
 * Click handler that sends its fixed query to the holder's activity as the selected keyword and
 * then dismisses that activity's keyword popup, the same steps as type 0 of
 * CrossPushClickListener.
 */
package app.ui.listeners;

import android.view.View;

import com.bralerix.ui.DesignerActivity;

public final class DesignerItemClickListener implements View.OnClickListener {

    public final DesignerActivity.ItemHolder holder;
    public final String query;

    public DesignerItemClickListener(DesignerActivity.ItemHolder holder, String query) {
        this.holder = holder;
        this.query = query;
    }

    @Override
    public final void onClick(View view) {
        holder.activity.onKeywordSelected(query);
        holder.activity.keywordPopup.dismiss();
    }
}
