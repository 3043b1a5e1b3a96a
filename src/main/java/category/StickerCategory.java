/*
 * Shows a sticker tab image loaded through Glide from the model's String data, in a 44dp-wide,
 * full-height view with 4dp padding. A plain default background color fills the view while loading
 * and on failure. When the divider flag is set, a 2dp themed bar of the same 44dp width is pinned
 * to the bottom.
 */
package category;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunCategoryModel;

import app.util.DisplayUtils;
import theme.ThemeManager;

public final class StickerCategory extends BaseFunCategory {
    public boolean showDivider = false;

    @Override
    public final void bindCategory(final FunCategoryModel model) {
        Context sContext = container.getContext();
        ContextCompat.getDrawable(sContext, R.drawable.sticker_loading);
        ImageView imageView = new ImageView(container.getContext());

        {
            // 44dp wide and MATCH_PARENT tall, centered in the container.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DisplayUtils.dpToPx(container.getContext(), 44.0f), -1);
            layoutParams.gravity = Gravity.CENTER;
            int padding = DisplayUtils.dpToPx(container.getContext(), 4.0f);
            imageView.setPadding(padding, padding, padding, padding);

            imageView.setLayoutParams(layoutParams);
            // getResData must be a String here, or the cast throws; placeholder and error use the
            // same color so a failed load looks like one still loading.
            Glide.with(sContext)
                    .load((String) model.getResData())
                    .apply(new RequestOptions()
                            .placeholder(R.color.item_default_background)
                            .error(R.color.item_default_background))
                    .into(imageView);
            container.addView(imageView);
        }

        if (showDivider) {
            View vSelectFlag = new View(container.getContext());

            // The bar's width equals the image's 44dp rather than the container width, so it sits
            // under the centered image only.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DisplayUtils.dpToPx(container.getContext(), 44.0f), DisplayUtils.dpToPx(container.getContext(), 2.0f));
            layoutParams.gravity = Gravity.BOTTOM;
            vSelectFlag.setLayoutParams(layoutParams);
            vSelectFlag.setBackgroundColor(ThemeManager.Holder.INSTANCE.getColor("emojiBaseContainerColor"));

            container.addView(vSelectFlag);
        }
    }

    @Override
    public final void onRecycle() {
    }
}
