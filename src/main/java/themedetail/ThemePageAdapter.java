package themedetail;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemePageItem;

import holder.ThemePageViewHolder;

import in.m_2;

import java.util.ArrayList;

import sn.l_2;

import tn.k_2;

import ul.a_2;

import viewholder.AdPlaceholderViewHolder;
import viewholder.NativeAdViewHolder;

/**
 * Mixed list of theme items, native ads and placeholders.
 */
public final class ThemePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList items;
    public l_2<? super ThemePageItem, m_2> onItemClick;


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        a_2.f(parent, "parent");
        // View types are layout resource ids and must match getItemViewType. Any unknown id
        // becomes an ad placeholder.
        return viewType != (int) R.layout.more_apps_item_no_title ? viewType != (int) R.layout.native_ad_item ? AdPlaceholderViewHolder.FACTORY.create(parent) : NativeAdViewHolder.FACTORY.create(parent) : ThemePageViewHolder.FACTORY.create(parent, new ItemClickHandler());
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        Object item = items.get(position);
        // Items that are neither ads nor theme items fall back to the placeholder layout.
        return item instanceof NativeAdItem ? (int) R.layout.native_ad_item : item instanceof ThemePageItem ? (int) R.layout.more_apps_item_no_title : (int) R.layout.ad_placeholder_item;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        a_2.f(holder, "holder");
        Object item = items.get(position);
        // Only matching holder and item pairs are bound; placeholders are left unbound.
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

    final class ItemClickHandler extends k_2 implements l_2 {

        @Override
        public final Object invoke(Object obj) {
            ThemePageItem item = (ThemePageItem) obj;
            a_2.f(item, "it");
            // onItemClick is read at click time, so a handler set later still applies. If it is
            // null, the click is ignored.
            l_2<? super ThemePageItem, m_2> clickHandler = onItemClick;
            if (clickHandler != null) {
                clickHandler.invoke(item);
            }
            return m_2.a;
        }

        ItemClickHandler() {
            super(1);
        }
    }
}
