/*
 * Shows a 24dp settings icon tinted with the theme's container color and makes the whole item
 * clickable. A tap hides the input window, switches to the menu board and opens the downloads
 * screen on the emoticon or theme section, chosen by the fun type given at construction.
 */
package category;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.DrawableCompat;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunCategoryModel;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunModel;
import com.bralerix.ui.MyDownloadsActivity;

import app.keyboard.board.KeyboardFeature;
import app.util.BoardManager;
import app.context.AppContextHolder;
import util.ScreenUtils;
import theme.ThemeManager;

public final class ManageCategory extends BaseFunCategory {
    /**
     * Decides which downloads section opens and whether a click event is logged.
     */
    public FunModel.FunType funType;

    public ManageCategory(FunModel.FunType type) {
        super();
        this.funType = type;
    }

    @Override
    public final void onRecycle() {
    }

    @Override
    public final void bindCategory(final FunCategoryModel model) {
        AppCompatImageView view = new AppCompatImageView(container.getContext());
        int w = ScreenUtils.dpToPx(24f);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(w, w);
        view.setLayoutParams(params);
        view.setImageResource(R.drawable.ic_kb_topbar_setting);
        
        // Wrapping gives a drawable that accepts DrawableCompat tinting on every API level; the
        // wrapped copy is set back so the tint shows.
        Drawable drawable = DrawableCompat.wrap(view.getDrawable());
        int color = ThemeManager.Holder.INSTANCE.getColor("emojiBaseContainerColor");
        DrawableCompat.setTint(drawable, color);
        view.setImageDrawable(drawable);
        // Attached to the item's root rather than the icon, so a tap anywhere on the tab acts.
        container.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LatinIME.instance.hideWindow();
                BoardManager.showBoard(KeyboardFeature.BOARD_MENU);

                String screenName;
                // Only the emoticon type logs a click; every other type opens the theme section
                // without logging.
                if (funType == FunModel.FunType.FUN_TYPE_EMOTICON) {
                    com.bralerix.event.app.EventLogger.log("keyboard_textface_manage", "click", "click", null);
                    screenName = "emoticon";
                } else {
                    screenName = "theme";
                }
                Intent intent = MyDownloadsActivity.newIntent(AppContextHolder.getInstance().getContext(), screenName);
                // NEW_TASK is required because the activity starts from an application context,
                // not an activity; CLEAR_TOP brings an existing instance forward instead of
                // stacking another.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AppContextHolder.getInstance().getContext().startActivity(intent);
            }
        });
        container.addView(view);
    }
}
