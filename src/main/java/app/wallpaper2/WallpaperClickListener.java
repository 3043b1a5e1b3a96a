/*
 * Click handler for more-wallpaper rows: at click time it reads the row's position from the
 * holder, looks the item up in the adapter's list and passes its wallpaper to the adapter's
 * onWallpaperClick callback when one is set.
 */
package app.wallpaper2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Wallpaper;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import wallpaper.sync.MoreWallpaperViewHolder;

public final class WallpaperClickListener implements View.OnClickListener {
    public final WallpaperPreviewAdapter adapter;
    public final MoreWallpaperViewHolder holder;

    public WallpaperClickListener(WallpaperPreviewAdapter adapter, MoreWallpaperViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        // The holder has no adapter position at this moment, so there is no item to look up and
        // the click is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Item item = (Item) adapter.items.get(position);
        // Items of any other type are ignored, so the click does nothing for them.
        if (item instanceof WallpaperItem) {
            Wallpaper wallpaper = ((WallpaperItem) item).getWallpaper();
            Function1<? super Wallpaper, Unit> onWallpaperClick = adapter.onWallpaperClick;
            if (onWallpaperClick != null) {
                onWallpaperClick.invoke(wallpaper);
            }
        }
    }
}
