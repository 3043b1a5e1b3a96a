/*
 * Adapts one list of Item objects to a RecyclerView. It picks a row's view type from the item's
 * class, using the layout resource id as the type, so onCreateViewHolder can map each type back to
 * its holder factory. Only wallpaper cells get a click listener, which reads the item at the
 * holder's current position from the same list and passes both to the subclass. Binding checks the
 * holder and item types together and leaves a row unbound when they don't match.
 */
package wallpaper.sync;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.ApplySucceedItem;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.WallpaperItem;
import com.ikeyboard.theme.simple.chat.R;

import java.util.List;

import viewholder.AdPlaceholderViewHolder;
import viewholder.ApplySucceedViewHolder;
import viewholder.LoadingViewHolder;
import viewholder.NativeAdViewHolder;
import viewholder.TitleViewHolder;

/**
 * Grid adapter over a shared item list (applied card, titles, wallpapers, native ads, loading and
 * ad placeholders); a tap on a wallpaper cell goes to onItemClick with the whole list.
 */
public abstract class ItemClickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as given, not copied: changes made through this reference are seen by getItemCount and
     * binding once the adapter is notified.
     */
    public final List<Item> items;

    public ItemClickAdapter(List<Item> items) {
        this.items = items;
    }

    public abstract void onItemClick(List<? extends Item> list, Item item);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Item item = items.get(position);
        if (item instanceof TitleItem) {
            return R.layout.title_item;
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
        // Any other class, and a null item, falls through to the ad placeholder layout.
        return R.layout.ad_placeholder_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == R.layout.title_item) {
            return TitleViewHolder.FACTORY.create(parent);
        }
        if (viewType == R.layout.more_wallpaper_item) {
            RecyclerView.ViewHolder holder = MoreWallpaperViewHolder.FACTORY.create(parent);
            holder.itemView.setOnClickListener(v -> {
                // Reads the position at tap time rather than when the holder was created. It is
                // NO_POSITION while the row is being removed or before the next layout pass, and
                // such taps are ignored.
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(items, items.get(position));
                }
            });
            return holder;
        }
        if (viewType == R.layout.native_ad_item) {
            return NativeAdViewHolder.FACTORY.create(parent);
        }
        if (viewType == R.layout.loading_item) {
            return LoadingViewHolder.FACTORY.create(parent);
        }
        if (viewType == R.layout.apply_succeed_item) {
            return ApplySucceedViewHolder.FACTORY.create(parent);
        }
        return AdPlaceholderViewHolder.FACTORY.create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = items.get(position);
        // Loading and placeholder rows match no branch and need no binding. The applied card gets
        // a fresh click listener on each bind, built from its item with the argument 2.
        if (holder instanceof TitleViewHolder && item instanceof TitleItem) {
            ((TitleViewHolder) holder).bindTitle((TitleItem) item);
        } else if (holder instanceof MoreWallpaperViewHolder && item instanceof WallpaperItem) {
            ((MoreWallpaperViewHolder) holder).bindWallpaper(((WallpaperItem) item).getWallpaper());
        } else if (holder instanceof NativeAdViewHolder && item instanceof NativeAdItem) {
            ((NativeAdViewHolder) holder).bindAd(((NativeAdItem) item).getAd());
        } else if (holder instanceof ApplySucceedViewHolder && item instanceof ApplySucceedItem) {
            ((ApplySucceedViewHolder) holder).binding.actionButton
                    .setOnClickListener(new com.google.android.exoplayer2.ui.OkClickListener(item, 2));
        }
    }
}
