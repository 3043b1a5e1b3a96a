/*
 * Click handler for a pack row's added button. It keeps the holder, activity and item captured at
 * bind time and calls the same openDetail as the add button's handler.
 */
package sticker.list;

import android.app.Activity;
import android.view.View;

import com.bralerix.ui.list.StickerResViewItem;

public final class AddedClickListener implements View.OnClickListener {
    public final StickerResViewHolder holder;
    public final Activity host;
    public final StickerResViewItem item;

    public AddedClickListener(StickerResViewHolder stickerResViewHolder, Activity activity, StickerResViewItem stickerResViewItem) {
        this.holder = stickerResViewHolder;
        this.host = activity;
        this.item = stickerResViewItem;
    }

    @Override
    public final void onClick(View view) {
        this.holder.openDetail(this.host, this.item);
    }
}
