/*
 * Draws an emoji category tab by treating the model's data as a position into two parallel icon
 * tables, one pressed and one normal, chosen by the selected flag. The tinted flag separately adds
 * a multiply color filter. The chosen drawable is decoded to a bitmap before it is set, and the
 * image view is added to the container even if decoding yields nothing.
 */
package category;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunCategoryModel;

import common.ColorHelper;
import util.BitmapUtils;

public final class EmojiIconCategory extends BaseFunCategory {
    /**
     * Position 0 is recent, positions 1 to 8 and 9 to 16 hold the same eight category icons twice,
     * and 17 to 19 are the last three; 20 entries in all.
     */
    public static final int[] pressedIcons = new int[]{
            R.drawable.h_emoji_recent_raw_pressed,
            R.drawable.h_emoji_people_raw_pressed,//笑脸
            R.drawable.h_emoji_nature_raw_pressed,//自然
            R.drawable.h_emoji_cake_raw_pressed,//零食
            R.drawable.h_emoji_basketball_raw_pressed,//活动
            R.drawable.h_emoji_places_raw_pressed,//旅行
            R.drawable.h_emoji_objects_raw_pressed,//物品
            R.drawable.h_emoji_symbols_raw_pressed,//符号
            R.drawable.h_emoji_flag_raw_pressed,//旗帜

            R.drawable.h_emoji_people_raw_pressed,//笑脸
            R.drawable.h_emoji_nature_raw_pressed,//自然
            R.drawable.h_emoji_cake_raw_pressed,//零食
            R.drawable.h_emoji_basketball_raw_pressed,//活动
            R.drawable.h_emoji_places_raw_pressed,//旅行
            R.drawable.h_emoji_objects_raw_pressed,//物品
            R.drawable.h_emoji_symbols_raw_pressed,//符号
            R.drawable.h_emoji_flag_raw_pressed,//旗帜

            R.drawable.h_emoji_emoticon_raw_pressed,
            R.drawable.h_emoji_font_raw_pressed,
            R.drawable.h_emoji_kika_custom_emoji_raw_pressed,
    };
    /**
     * Must keep the same length and order as pressedIcons, since one index picks from either
     * table; e.g. index 3 gives the cake icon in both.
     */
    public static final int[] normalIcons = new int[]{
            R.drawable.h_emoji_recent_light_normal,
            R.drawable.h_emoji_people_light_normal,
            R.drawable.h_emoji_nature_light_normal,
            R.drawable.h_emoji_cake_light_normal,
            R.drawable.h_emoji_basketball_light_normal,
            R.drawable.h_emoji_places_light_normal,
            R.drawable.h_emoji_objects_light_normal,
            R.drawable.h_emoji_symbols_light_normal,
            R.drawable.h_emoji_flag_light_normal,

            R.drawable.h_emoji_people_light_normal,
            R.drawable.h_emoji_nature_light_normal,
            R.drawable.h_emoji_cake_light_normal,
            R.drawable.h_emoji_basketball_light_normal,
            R.drawable.h_emoji_places_light_normal,
            R.drawable.h_emoji_objects_light_normal,
            R.drawable.h_emoji_symbols_light_normal,
            R.drawable.h_emoji_flag_light_normal,

            R.drawable.h_emoji_emoticon_light_normal,
            R.drawable.h_emoji_font_light_normal,
            R.drawable.h_emoji_kika_custom_emoji_light_normal,
    };

    /**
     * Independent of selected: a tab can be tinted without being pressed, and the reverse.
     */
    public boolean tinted = false;
    public boolean selected = false;

    @Override
    public final void onRecycle() {
    }

    @Override
    public final void bindCategory(final FunCategoryModel model) {
        final Context context = container.getContext();
        // Here getResData is a table position, not a drawable id; values outside 0 to 19 throw
        // when the table is indexed.
        int resId = (Integer) model.getResData();

        {
            ImageView imageView = new ImageView(context);
            if (this.tinted) {
                final int color = ColorHelper.getTintColor();
                imageView.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            }

            final Resources resources = context.getResources();
            final int resId2 = selected ? pressedIcons[resId] : normalIcons[resId];
            final Bitmap icon = BitmapUtils.decodeResource(resources, resId2);
            // On a null bitmap the image view is left empty but still added, so the tab keeps its
            // slot.
            if (icon != null) {
                imageView.setImageBitmap(icon);
            }

            container.addView(imageView);
        }
    }
}
