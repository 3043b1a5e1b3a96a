package lanridex;

import android.view.View;
import android.widget.ImageView;

import app.holder.BaseViewHolder;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.widget.RatioCardView;

/**
 * View holder for image with ratio layout.
 *
 */
public final class RatioCardViewHolder extends BaseViewHolder {
    public RatioCardView cardView;
    public ImageView contentView;
    public ImageView iconView;

    /**
     * Instantiates a new Ratio card view holder.
     *
     * @param itemView the item view
     */
    public RatioCardViewHolder(View itemView) {
        super(itemView);
        // itemView must itself be a RatioCardView, or this cast throws ClassCastException.
        cardView = (RatioCardView) itemView;
        contentView = itemView.findViewById(R.id.iv_content);
        iconView = itemView.findViewById(R.id.iv_icon);
        // Uses the same 1.35 ratio as ProgressViewHolder's content image.
        cardView.setRatio(1.35f);
    }
}
