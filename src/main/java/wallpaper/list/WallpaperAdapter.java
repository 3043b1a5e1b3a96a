/*
 * RecyclerView adapter for a mixed wallpaper feed of titles, wallpapers, native ads, loading rows
 * and apply-success cards. getItemViewType maps each item's class to a layout id, and
 * onCreateViewHolder turns that id back into a matching holder. onBindViewHolder binds an item
 * only when the item and holder form an expected pair. The items list is filled from outside and
 * read directly for the count and for each position.
 */
package wallpaper.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import click.ItemClickListener;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.data.model.ApplySucceedItem;
import com.bralerix.data.model.InternalWallpaperItem;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Wallpaper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import viewholder.AdPlaceholderViewHolder;
import viewholder.ApplySucceedViewHolder;
import viewholder.InternalWallpaperViewHolder;
import viewholder.LoadingViewHolder;
import viewholder.NativeAdViewHolder;
import viewholder.TitleViewHolder;
import wallpaper.sync.MoreWallpaperViewHolder;

public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list of Item objects. Every entry is cast to Item when read, so anything else added here
     * fails at bind time or at view-type lookup.
     */
    public final ArrayList items = new ArrayList();

    /**
     * Receives the wallpaper list and the chosen wallpaper; it is not assigned anywhere in this
     * class.
     */
    public Function2<? super List<Wallpaper>, ? super Wallpaper, Unit> selectListener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Item item = (Item) this.items.get(position);
        // Each branch checks both the item type and the holder type, so a mismatched pair is left
        // unbound instead of raising a cast error.
        if ((item instanceof TitleItem) && (viewHolder instanceof TitleViewHolder)) {
            ((TitleViewHolder) viewHolder).bindTitle((TitleItem) item);
        } else if ((item instanceof WallpaperItem) && (viewHolder instanceof MoreWallpaperViewHolder)) {
            ((MoreWallpaperViewHolder) viewHolder).bindWallpaper(((WallpaperItem) item).getWallpaper());
        } else if ((viewHolder instanceof NativeAdViewHolder) && (item instanceof NativeAdItem)) {
            ((NativeAdViewHolder) viewHolder).bindAd(((NativeAdItem) item).getAd());
        } else if ((viewHolder instanceof ApplySucceedViewHolder) && (item instanceof ApplySucceedItem)) {
            ApplySucceedViewHolder applySucceedViewHolder = (ApplySucceedViewHolder) viewHolder;
            ApplySucceedItem applySucceedItem = (ApplySucceedItem) item;
            Intrinsics.checkNotNullParameter(applySucceedItem, "item");
            // The success card's action button gets its click handler on every bind, and each bind
            // replaces any earlier handler.
            applySucceedViewHolder.binding.actionButton.setOnClickListener(new com.google.android.exoplayer2.ui.OkClickListener(applySucceedItem, 2));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // View types are layout resource ids, matching the values returned by getItemViewType.
        if (viewType == R.layout.apply_succeed_item) {
            return ApplySucceedViewHolder.FACTORY.create(viewGroup);
        }
        if (viewType == R.layout.internal_wallpaper_item) {
            return InternalWallpaperViewHolder.FACTORY.create(viewGroup);
        }
        if (viewType == R.layout.loading_item) {
            return LoadingViewHolder.FACTORY.create(viewGroup);
        }
        if (viewType == R.layout.more_wallpaper_item) {
            viewHolder = MoreWallpaperViewHolder.FACTORY.create(viewGroup);
            // Only wallpaper rows get a click listener, and it is attached once when the holder is
            // created rather than on every bind.
            viewHolder.itemView.setOnClickListener(new ItemClickListener(this, viewHolder, 1));
        } else if (viewType == R.layout.native_ad_item) {
            return NativeAdViewHolder.FACTORY.create(viewGroup);
        } else {
            if (viewType == R.layout.title_item) {
                return TitleViewHolder.FACTORY.create(viewGroup);
            }
            // Any unrecognized view type falls back to an ad placeholder holder.
            return AdPlaceholderViewHolder.FACTORY.create(viewGroup);
        }
        return viewHolder;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        Item item = (Item) this.items.get(position);
        if (item instanceof TitleItem) {
            return R.layout.title_item;
        }
        // This is tested before WallpaperItem, so an item matching both types gets the internal
        // layout.
        if (item instanceof InternalWallpaperItem) {
            return R.layout.internal_wallpaper_item;
        }
        if (item instanceof WallpaperItem) {
            return R.layout.more_wallpaper_item;
        }
        if (item instanceof NativeAdItem) {
            return R.layout.native_ad_item;
        }
        if (item instanceof LoadingItem) {
            return R.layout.loading_item;
        }
        if (item instanceof ApplySucceedItem) {
            return R.layout.apply_succeed_item;
        }
        // Items of any other class are shown as ad placeholders.
        return R.layout.ad_placeholder_item;
    }
}
