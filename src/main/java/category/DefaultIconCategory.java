/*
 * Builds a category tab icon inside the binder's container, picking either a fixed recent icon in
 * one of two styles or the model's own drawable, and can add a thin themed bar along the bottom.
 */
package category;

import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunCategoryModel;

import common.ColorHelper;
import app.util.DisplayUtils;
import theme.ThemeManager;

public final class DefaultIconCategory extends BaseFunCategory {
    public boolean selected = false;
    public boolean showDivider = false;

    @Override
    public final void onRecycle() {
    }

    @Override
    public final void bindCategory(final FunCategoryModel model) {
        ImageView imageView = new ImageView(container.getContext());
        // Tinting applies when either flag is set, so an unselected tab that shows a divider is
        // tinted too.
        if (selected || showDivider) {
            final int color = ColorHelper.getTintColor();
            imageView.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }

        // When selected, the model's data is not read: the pressed recent icon if a divider is
        // shown, else the light one; otherwise getResData must hold an Integer drawable id or the
        // cast throws.
        int resId = selected ? (showDivider ? R.drawable.h_emoji_recent_raw_pressed : R.drawable.h_emoji_recent_light_normal) : (Integer) model.getResData();
        imageView.setImageResource(resId);
        container.addView(imageView);

        if (showDivider) {
            View vSelectFlag = new View(container.getContext());

            // -1 is MATCH_PARENT, so the 2dp bar spans the full container width.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, DisplayUtils.dpToPx(container.getContext(), 2.0f));
            layoutParams.gravity = Gravity.BOTTOM;
            vSelectFlag.setLayoutParams(layoutParams);
            vSelectFlag.setBackgroundColor(ThemeManager.Holder.INSTANCE.getColor("emojiBaseContainerColor"));

            container.addView(vSelectFlag);
        }
    }
}
