/*
 * Builds a section-title row whose whole layout is a single TextView, used for both fields of the
 * binding. The constructor records the view's inflated text colours before any bind. bindTitle
 * sets the title text, then applies primary_text_color to dark items and restores the recorded
 * colours to all others. Restoring these colours matters because a recycled holder that last
 * showed a dark item would otherwise keep the dark-item colour.
 */
package viewholder;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.data.model.TitleItem;

import java.util.Objects;

import app.binding.TextPairBinding;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public static final Factory FACTORY = new Factory();
    public final TextPairBinding binding;
    /**
     * Captured at construction, before bindTitle can change the colour. This is the ColorStateList
     * restored for items that are not dark.
     */
    private final ColorStateList defaultTextColors;

    public static final class Factory {
        public final TitleViewHolder create(ViewGroup parent) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.title_item, parent, false);
            Objects.requireNonNull(inflate, "rootView");
            TextView textView = (TextView) inflate;
            // The root TextView fills both binding fields, so firstText is the row itself.
            return new TitleViewHolder(new TextPairBinding(textView, textView));
        }
    }

    public TitleViewHolder(TextPairBinding binding2) {
        super(binding2.firstText);
        this.binding = binding2;
        this.defaultTextColors = binding2.firstText.getTextColors();
    }

    public final void bindTitle(TitleItem titleItem) {
        this.binding.firstText.setText(titleItem.getTitle());
        // Only dark items change the text colour; other items get the view's original colour.
        if (titleItem.getDark()) {
            this.binding.firstText.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.primary_text_color));
        } else {
            this.binding.firstText.setTextColor(this.defaultTextColors);
        }
    }
}
