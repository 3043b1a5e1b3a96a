/*
 * Handles list-row clicks and acts only for kind 1, where the adapter is a WallpaperAdapter. It
 * gathers the wallpaper of every WallpaperItem row, skipping other row types, then passes that
 * list and the clicked wallpaper to the adapter's select listener.
 */
package click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Wallpaper;

import java.util.ArrayList;

import wallpaper.list.WallpaperAdapter;

/**
 * Row clicks, chosen by kind. Kind 1: a wallpaper cell of the wallpaper grid hands the grid's
 * wallpapers and the clicked one to the adapter's select listener.
 */
public final class ItemClickListener implements View.OnClickListener {
    private final Object adapter;
    private final RecyclerView.ViewHolder holder;
    private final int kind;

    public ItemClickListener(Object adapter, RecyclerView.ViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 1) {
            return;
        }
        WallpaperAdapter wallpaperAdapter = (WallpaperAdapter) adapter;
        // The position is read at click time, so a row that moved after binding still maps to its
        // current item. NO_POSITION, returned while the list is changing, ends the click.
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION || wallpaperAdapter.selectListener == null) {
            return;
        }
        Object item = wallpaperAdapter.items.get(position);
        if (!(item instanceof WallpaperItem)) {
            return;
        }
        // Example: for items [header, A, B], clicking A passes [A, B] and A, and clicking the
        // header does nothing.
        ArrayList<Wallpaper> wallpapers = new ArrayList<>();
        for (Object each : wallpaperAdapter.items) {
            if (each instanceof WallpaperItem) {
                wallpapers.add(((WallpaperItem) each).getWallpaper());
            }
        }
        wallpaperAdapter.selectListener.invoke(wallpapers, ((WallpaperItem) item).getWallpaper());
    }
}
