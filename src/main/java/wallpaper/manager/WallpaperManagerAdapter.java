/*
 * Shows saved wallpapers as cards in a RecyclerView. The fragment replaces items wholesale and
 * then calls notifyDataSetChanged. onCreateViewHolder inflates and checks the card layout, and
 * onBindViewHolder loads the thumbnail, sets the delete icon and type badge, and wires both
 * clicks. Delete clicks reach a WallpaperRemovedHandler and card clicks reach ItemClickListener
 * with type 0; both cast this adapter to WallpaperManagerFragment.ManagerAdapter, so only that
 * subclass can serve them.
 */
package wallpaper.manager;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.common.widgets.RatioImageView;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperManagerItem;

import app.binding.CardImageBinding;

import java.util.ArrayList;

public class WallpaperManagerAdapter extends RecyclerView.Adapter {
    /**
     * The list is changed in place by the fragment's observer, so whoever changes it must notify
     * the adapter afterwards.
     */
    public final ArrayList<WallpaperManagerItem> items = new ArrayList<>();

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) holder;
        WallpaperManagerItem wallpaperManagerItem = this.items.get(i);
        final Wallpaper wallpaper = wallpaperManagerItem.getWallpaper();
        // Glide loads the thumbnail URL into the photo view and shows the placeholder colour until
        // the image arrives; each bind starts a new request for the recycled view.
        RequestBuilder request = (RequestBuilder) Glide.with(wallpaperViewHolder.itemView.getContext()).load(wallpaper.getThumbUrl()).placeholder(R.color.wallpaper_feed_placeholder);
        request.into(wallpaperViewHolder.binding.photoImage);
        AppCompatImageView appCompatImageView = wallpaperViewHolder.binding.frontImage;
        // 0 and 8 are VISIBLE and GONE, so the delete icon shows only while the item's hasDelete
        // flag is set, and initView sets that flag for every item.
        appCompatImageView.setVisibility(wallpaperManagerItem.getHasDelete() ? 0 : 8);
        // A fresh listener on each bind makes a recycled holder act on the wallpaper it was last
        // bound to.
        appCompatImageView.setOnClickListener(new DeleteClickListener(wallpaperViewHolder, wallpaper));
        // Type 1 gets the live badge, 2 the 4D badge and 3 the gravity badge; any other type
        // clears the image so a recycled holder drops an earlier badge.
        int type = wallpaper.getType();
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    wallpaperViewHolder.binding.backImage.setImageDrawable(null);
                } else {
                    wallpaperViewHolder.binding.backImage.setImageResource(R.drawable.ic_wallpaper_type_gravity);
                }
            } else {
                wallpaperViewHolder.binding.backImage.setImageResource(R.drawable.ic_wallpaper_type_4d);
            }
        } else {
            wallpaperViewHolder.binding.backImage.setImageResource(R.drawable.ic_wallpaper_type_live);
        }
        wallpaperViewHolder.itemView.setOnClickListener(new ItemClickListener(this, wallpaperManagerItem, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        WallpaperViewHolder.Companion companion = WallpaperViewHolder.Companion;
        // Each holder gets its own handler bound to this adapter, and DeleteClickListener calls it
        // as onItemClick.
        WallpaperRemovedHandler removedHandler = new WallpaperRemovedHandler(this);
        View view = androidx.concurrent.futures.ViewInflater.inflate(viewGroup, R.layout.manager_wallpaper_item, viewGroup, false);
        // id follows the view being checked, so the exception names the first missing child;
        // ivDelete, ivMark and previewIV must all exist in the layout.
        int id = R.id.ivDelete;
        AppCompatImageView deleteView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivDelete);
        if (deleteView != null) {
            id = R.id.ivMark;
            AppCompatImageView markView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivMark);
            if (markView != null) {
                id = R.id.previewIV;
                RatioImageView previewView = (RatioImageView) ViewBindings.findChildViewById(view, R.id.previewIV);
                if (previewView != null) {
                    CardImageBinding binding = new CardImageBinding((CardView) view, markView, deleteView, previewView);
                    return new WallpaperViewHolder(binding, removedHandler);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
