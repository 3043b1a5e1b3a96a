package lanridex;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.holder.BaseViewHolder;

import com.ikeyboard.theme.simple.chat.R;

/**
 * Title view holder.
 *
 */
public final class TitleViewHolder extends BaseViewHolder {
    public AppCompatTextView titleView;

    /**
     * Instantiates a new Title view holder.
     *
     * @param itemView the item view
     */
    public TitleViewHolder(View itemView) {
        super(itemView);
        // titleView stays null if the inflated layout has no tv_group_title.
        titleView = itemView.findViewById(R.id.tv_group_title);
    }
}
