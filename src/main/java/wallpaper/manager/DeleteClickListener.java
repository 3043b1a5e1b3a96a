/*
 * Click listener that ties one wallpaper to its view holder and passes that wallpaper to the
 * holder's onItemClick function. The adapter attaches it to the delete icon of each card and
 * builds each holder with a WallpaperRemovedHandler as that function.
 */
package wallpaper.manager;

import android.view.View;

import com.bralerix.data.model.wallpaper.Wallpaper;

public final class DeleteClickListener implements View.OnClickListener {
    public final WallpaperViewHolder holder;
    public final Wallpaper wallpaper;

    public DeleteClickListener(WallpaperViewHolder wallpaperViewHolder, Wallpaper wallpaper) {
        this.holder = wallpaperViewHolder;
        this.wallpaper = wallpaper;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WallpaperViewHolder holder = this.holder;
        Wallpaper wallpaper = this.wallpaper;
        holder.onItemClick.invoke(wallpaper);
    }
}
