package lanridex;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.simple.chat.R;

/**
 * For holding view to show content.
 *
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * The Item image.
     */
    public ImageView itemImage;
    /**
     * The Selected circle.
     */
    public View selectedCircle;
    public View progressLayout;
    public View retryLayout;

    /**
     * Instantiates a new Item view holder.
     *
     * @param itemView the item view
     */
    public ItemViewHolder(@NonNull View itemView) {
        // Only looks up views and sets no click listeners, unlike ButtonViewHolder, which wires
        // its selected circle and retry layout.
        super(itemView);
        itemImage = itemView.findViewById(R.id.iv_be_item);
        selectedCircle = itemView.findViewById(R.id.iv_be_item_selected_circle);
        progressLayout = itemView.findViewById(R.id.iv_be_item_progress_layout);
        retryLayout = itemView.findViewById(R.id.iv_be_item_retry_layout);
    }
}
