/*
 * Inflates the grid cell layout through its factory and loads the wallpaper's thumbnail into the
 * cell's image with Glide, showing a placeholder colour until the image arrives. Because the load
 * targets the same ImageView, Glide replaces any earlier request on it when the holder is rebound.
 */
package wallpaper.sync;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.simple.chat.R;

/** A wallpaper cell of a grid: the wallpaper's thumbnail. */
public final class MoreWallpaperViewHolder extends RecyclerView.ViewHolder {
    public static final Factory FACTORY = new Factory();

    public static final class Factory {
        public MoreWallpaperViewHolder create(ViewGroup parent) {
            // attachToRoot is false because RecyclerView adds the view to the parent itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_wallpaper_item, parent, false);
            return new MoreWallpaperViewHolder(view);
        }
    }

    public final ImageView thumbImage;

    public MoreWallpaperViewHolder(View itemView) {
        super(itemView);
        thumbImage = itemView.findViewById(R.id.wallpaperIV);
    }

    public void bindWallpaper(Wallpaper wallpaper) {
        Glide.with(itemView).load(wallpaper.getThumbUrl()).placeholder(R.color.wallpaper_feed_placeholder).into(thumbImage);
    }

    public void bind(Wallpaper wallpaper) {
        bindWallpaper(wallpaper);
    }
}
