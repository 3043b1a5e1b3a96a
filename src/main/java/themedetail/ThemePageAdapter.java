/*
 * RecyclerView adapter for a theme page list that mixes theme entries, native ads and
 * placeholders. Layout resource ids double as view types: getItemViewType maps an item's class to
 * a layout id, and onCreateViewHolder maps that id back to a holder factory. Nothing here calls a
 * notify method, so changes to items need one from whoever makes them.
 */
package themedetail;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemePageItem;

import themeholder.ThemePageViewHolder;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import viewholder.AdPlaceholderViewHolder;
import viewholder.NativeAdViewHolder;

public final class ThemePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList items;
    public Function1<? super ThemePageItem, Unit> onItemClick;


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Any view type other than the two named layouts gets a placeholder holder. Only theme
        // holders receive the click forwarder.
        return viewType != (int) R.layout.more_apps_item_no_title ? viewType != (int) R.layout.native_ad_item ? AdPlaceholderViewHolder.FACTORY.create(parent) : NativeAdViewHolder.FACTORY.create(parent) : ThemePageViewHolder.FACTORY.create(parent, new ItemClickHandler());
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        Object item = items.get(position);
        // Any item that is neither a NativeAdItem nor a ThemePageItem falls through to the
        // placeholder layout.
        return item instanceof NativeAdItem ? (int) R.layout.native_ad_item : item instanceof ThemePageItem ? (int) R.layout.more_apps_item_no_title : (int) R.layout.ad_placeholder_item;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = items.get(position);
        // Binding happens only when the holder and item types match, so placeholder holders are
        // never bound.
        if (holder instanceof ThemePageViewHolder && item instanceof ThemePageItem) {
            ((ThemePageViewHolder) holder).bind((ThemePageItem) item);
        } else if (holder instanceof NativeAdViewHolder && item instanceof NativeAdItem) {
            ((NativeAdViewHolder) holder).bindAd(((NativeAdItem) item).getAd());
        }
    }

    public ThemePageAdapter() {
        super();
        this.items = new ArrayList();
    }

    /**
     * Reads onItemClick at click time rather than at creation, so the handler can be set or
     * replaced after holders exist. A null handler makes clicks do nothing.
     */
    final class ItemClickHandler extends Lambda implements Function1 {

        @Override
        public final Object invoke(Object obj) {
            ThemePageItem item = (ThemePageItem) obj;
            Intrinsics.checkNotNullParameter(item, "it");
            Function1<? super ThemePageItem, Unit> clickHandler = onItemClick;
            if (clickHandler != null) {
                clickHandler.invoke(item);
            }
            return Unit.INSTANCE;
        }

        ItemClickHandler() {
            super(1);
        }
    }
}
