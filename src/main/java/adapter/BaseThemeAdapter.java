/*
 * Builds each card in code as a vertical LinearLayout holding an ImageView then a TextView, and
 * binding finds those two views by child position, so creation and binding must keep the same
 * order. Binding decides the kind of card by the item's type: an ActionItem becomes an action
 * card, and anything else is cast to KeyboardThemeItem. Every tap goes through the LatinIME passed
 * in. An action card hides the keyboard window and closes the menu board before its action runs. A
 * theme card applies the theme, reloads the keyboard switcher, calls the hook and then rebinds the
 * list.
 */
package adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.menu.model.ActionItem;
import com.bralerix.menu.model.KeyboardThemeItem;

import java.util.List;

import app.keyboard.board.KeyboardFeature;
import app.util.BoardManager;
import app.util.DisplayUtils;
import theme.KeyboardSettingsInfo;
import theme.ThemeManager;

/**
 * A horizontal list of the keyboard's theme menu: ActionItem cards run their action, KeyboardThemeItem
 * cards apply their theme. Subclasses log the taps through the hooks.
 */
public class BaseThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list of mixed ActionItem and KeyboardThemeItem elements; an element of any other type
     * fails the cast in onBindViewHolder.
     */
    public final List items;
    public final LatinIME inputMethodService;

    public BaseThemeAdapter(List items, LatinIME ime) {
        this.items = items;
        this.inputMethodService = ime;
    }

    public void onApplyClick(KeyboardSettingsInfo info) {
    }

    public void onAddClick() {
    }

    public void onRecommendClick() {
    }

    /** Runs after an action card's action. */
    public void afterActionClick() {
        // By default an action tap is reported as an add click; a subclass can override this to
        // report something else.
        onAddClick();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        // 64dp is the width of both the image and the card; the image is 48dp tall, and the card's
        // height wraps its content.
        int size = DisplayUtils.dp(context, 64f);
        card.addView(new ImageView(context), new LinearLayout.LayoutParams(size, DisplayUtils.dp(context, 48f)));
        // The text must stay the second child, because onBindViewHolder reads the image with
        // getChildAt(0) and the text with getChildAt(1).
        card.addView(new TextView(context));
        card.setLayoutParams(new RecyclerView.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract; it caches no views,
        // so binding looks up the children each time.
        return new RecyclerView.ViewHolder(card) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LinearLayout card = (LinearLayout) holder.itemView;
        ImageView image = (ImageView) card.getChildAt(0);
        TextView name = (TextView) card.getChildAt(1);
        Object item = items.get(position);
        if (item instanceof ActionItem) {
            ActionItem action = (ActionItem) item;
            // background holds a color resource id when backgroundIsColor is set, otherwise a
            // drawable resource id.
            if (action.backgroundIsColor) {
                image.setBackgroundColor(card.getContext().getColor(action.background));
            } else {
                image.setBackgroundResource(action.background);
            }
            image.setImageResource(action.icon);
            // Clears any theme name a recycled card may still show.
            name.setText(null);
            card.setOnClickListener(v -> {
                // As the menu's action cards do: the keyboard hides and the menu closes first.
                inputMethodService.hideWindow();
                BoardManager.closeBoard(KeyboardFeature.BOARD_MENU);
                action.onClick();
                afterActionClick();
            });
        } else {
            KeyboardSettingsInfo theme = ((KeyboardThemeItem) item).theme;
            // Clears an action background that a recycled card may still carry.
            image.setBackground(null);
            // The preview is shown when the theme has one; otherwise the icon is used.
            image.setImageDrawable(theme.getPreviewDrawable() != null ? theme.getPreviewDrawable() : theme.getIconDrawable());
            name.setText(theme.name);
            card.setActivated(ThemeManager.Holder.INSTANCE.isApplied(theme.packageName));
            card.setOnClickListener(v -> {
                ThemeManager.Holder.INSTANCE.applyTheme(theme);
                inputMethodService.keyboardSwitcher.reload();
                onApplyClick(theme);
                // Rebinds every card so the card of the old theme loses its activated mark and the
                // new one gains it.
                notifyDataSetChanged();
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
