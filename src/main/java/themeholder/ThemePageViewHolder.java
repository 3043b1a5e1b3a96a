/*
 * Binds a theme item's title and thumbnail to a grid card and passes the item to a click callback.
 * The factory inflates the card and wires the callback once; bind then only swaps the stored item,
 * so a recycled card reports its current item.
 */
package themeholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.ThemePageItem;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.simple.chat.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A theme card of a theme grid: the theme's thumbnail and title; a tap hands the item on.
 */
public final class ThemePageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shared factory through which cards are created.
     */
    public static final Factory FACTORY = new Factory();

    private final ImageView cover;
    private final TextView title;
    private ThemePageItem item;

    public static final class Factory {
        public final ThemePageViewHolder create(ViewGroup parent, Function1<? super ThemePageItem, Unit> onClick) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_apps_item_no_title, parent, false);
            return new ThemePageViewHolder(view, onClick);
        }
    }

    public ThemePageViewHolder(View view, Function1<? super ThemePageItem, Unit> onClick) {
        super(view);
        cover = view.findViewById(R.id.themeCover);
        title = view.findViewById(R.id.themeTitle);
        // A tap before the first bind is ignored, since no item is stored yet.
        view.setOnClickListener(v -> {
            if (item != null) {
                onClick.invoke(item);
            }
        });
    }

    public final void bind(ThemePageItem themePageItem) {
        item = themePageItem;
        title.setText(themePageItem.getPageItem().getTitle());
        // The placeholder shows while the thumbnail loads; Glide ties the load to the card's view.
        Glide.with(cover).load(themePageItem.getPageItem().getThumbUrl())
                .placeholder(R.drawable.placeholder_icon).into(cover);
    }
}
