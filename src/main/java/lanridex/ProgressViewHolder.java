/*
 * Holds the views of one list item: a content image fixed to a 1.35 ratio, a circular progress bar
 * with a background view, a new tag, and a selected icon with its background.
 */
package lanridex;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.holder.BaseViewHolder;

import com.ikeyboard.theme.simple.chat.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.bralerix.widget.RatioImageView;

/**
 * Progress holder.
 *
 */
public final class ProgressViewHolder extends BaseViewHolder {
    public RatioImageView contentView;
    public CircularProgressBar progressBar;
    public View progressBackground;
    public View newTagView;
    public AppCompatImageView selectedIcon;
    public View selectedBackground;

    /**
     * Instantiates a new Progress view holder.
     *
     * @param itemView the item view
     */
    public ProgressViewHolder(View itemView) {
        super(itemView);
        contentView = itemView.findViewById(R.id.iv_content);
        progressBar = itemView.findViewById(R.id.pb_Loading);
        progressBackground = itemView.findViewById(R.id.v_pb_background);
        // The ratio is fixed once in the constructor, and nothing in this holder changes it
        // afterwards.
        contentView.setRatio(1.35f);
        newTagView = itemView.findViewById(R.id.v_tag_new);
        selectedIcon = itemView.findViewById(R.id.selected);
        selectedBackground = itemView.findViewById(R.id.view_selected_background);
    }
}
