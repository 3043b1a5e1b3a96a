/*
 * Renders a category as bold, centered text from the model's String data, colored by the model or,
 * when it has none, by the theme. With update tracking on, a per-key stored timestamp is compared
 * with the model's update time. A tab shown with the divider saves a newer time as seen, while a
 * tab without it shows a red dot at its top-end corner until that happens.
 */
package category;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunCategoryModel;

import app.util.DisplayUtils;
import theme.ThemeManager;
import core.PrefHelper;

public final class TextCategory extends BaseFunCategory {
    /**
     * Set only by the constructors; false skips every preference read and write.
     */
    public boolean updateTracked;
    public boolean showDivider = false;

    public TextCategory() {
        updateTracked = false;
    }

    /**
     * Enables update tracking.
     */
    public TextCategory(boolean trackUpdates) {
        updateTracked = true;
    }

    @Override
    public final void onRecycle() {
    }

    @Override
    public final void bindCategory(final FunCategoryModel model) {
        int p = DisplayUtils.dpToPx(container.getContext(), 12.0f);

        TextView categoryTextView = new TextView(container.getContext());
        categoryTextView.setText((String) model.getResData());
        categoryTextView.setTypeface(Typeface.DEFAULT_BOLD);
        // Relative padding follows layout direction for start and end while keeping the existing
        // top and bottom padding.
        categoryTextView.setPaddingRelative(p, categoryTextView.getPaddingTop(), p, categoryTextView.getPaddingBottom());
        
        categoryTextView.setTextColor(model.getTextColor() != null ? model.getTextColor() : ThemeManager.Holder.INSTANCE.getColor("emojiBaseContainerColor"));
        categoryTextView.setGravity(Gravity.CENTER);
        
        container.addView(categoryTextView);
        // The stored time defaults to 0, so a key never saved counts as new for any positive
        // update time; with tracking off this value is never compared.
        long ut = this.updateTracked ? PrefHelper.getLong("pref_key_wc_tag_update_time_" + model.getKey(), 0L) : 0;
        if (showDivider) {
            View vSelectFlag = new View(container.getContext());

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, DisplayUtils.dpToPx(container.getContext(), 2.0f));
            layoutParams.gravity = Gravity.BOTTOM;
            vSelectFlag.setLayoutParams(layoutParams);
            // Same color rule as the text, so the bar matches the label.
            int color = model.getTextColor() != null ? model.getTextColor() : ThemeManager.Holder.INSTANCE.getColor("emojiBaseContainerColor");
            vSelectFlag.setBackgroundColor(color);

            container.addView(vSelectFlag);

            // E.g. stored 1000 and model 1500: 1500 is saved, so later binds without the divider
            // show no dot until the model's time rises again.
            if (this.updateTracked && ut < model.getUpdateTime()) {
                PrefHelper.putLong("pref_key_wc_tag_update_time_" + model.getKey(), model.getUpdateTime());
            }
        } else if (this.updateTracked && ut < model.getUpdateTime()) {
            ImageView imageView = new ImageView(container.getContext());
            // -2 is WRAP_CONTENT, so the dot keeps the drawable's own size, offset 5dp from the
            // end edge and 7dp from the top.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
            params.gravity = Gravity.TOP | Gravity.END;
            params.rightMargin = DisplayUtils.dpToPx(container.getContext(), 5.f);
            params.topMargin = DisplayUtils.dpToPx(container.getContext(), 7.f);
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.drawable.red_dot);
            container.addView(imageView);
        }
    }
}
