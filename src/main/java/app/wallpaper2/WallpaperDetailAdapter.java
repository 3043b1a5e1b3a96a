/*
 * Nested adapter with exactly three pages, each pairing a scene image with the wallpaper. Every
 * page loads the same wallpaper image into secondImage: the content image, with the thumbnail as a
 * quick preview, when a Wallpaper is given, otherwise a drawable chosen from the resources by
 * AgentHelper. firstImage gets a scene drawable chosen by position.
 */
package app.wallpaper2;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import agent.util.AgentHelper;

import app.binding.ImagePairBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.data.model.wallpaper.Wallpaper;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperDetailAdapter extends RecyclerView.Adapter<WallpaperDetailAdapter.WallpaperDetailViewHolder> {
    public final Wallpaper wallpaper;

    public WallpaperDetailAdapter(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public WallpaperDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The layout is inflated without attaching it (attachToRoot false), because RecyclerView
        // adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_detail_item, parent, false);
        // missingId is moved forward before each lookup, so the exception below names whichever
        // required child was not found, sceneIV first, then wallpaperIV.
        int missingId = R.id.sceneIV;
        AppCompatImageView sceneImage = ViewBindings.findChildViewById(view, R.id.sceneIV);
        if (sceneImage != null) {
            missingId = R.id.wallpaperIV;
            AppCompatImageView wallpaperImage = ViewBindings.findChildViewById(view, R.id.wallpaperIV);
            if (wallpaperImage != null) {
                ImagePairBinding wBinding = new ImagePairBinding((FrameLayout) view, sceneImage, wallpaperImage);
                return new WallpaperDetailViewHolder(wBinding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(WallpaperDetailViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        int resId = 0;
        // Position 1 uses the desktop preview and position 2 the lock screen preview; position 0
        // leaves resId at 0.
        if (position == 1) {
            resId = R.drawable.preview_desktop;
        } else if (position == 2) {
            resId = R.drawable.preview_lockscreen;
        }
        Wallpaper mWallpaper = wallpaper;
        Context context = holder.itemView.getContext();
        RequestBuilder jBuilder;
        // A null wallpaper falls back to a resource ID from AgentHelper, with no thumbnail and no
        // placeholder.
        if (mWallpaper != null) {
            jBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(context)
                    .load(mWallpaper.getContent().getImageUrl())
                    .thumbnail(Glide.with(context).load(mWallpaper.getThumbUrl()))
                    .placeholder(R.drawable.promotion_keyboard_placeholder))
                    .dontAnimate();
        } else {
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            jBuilder = Glide.with(context).load(AgentHelper.getWallpaperResId(resources));
        }
        jBuilder.into(holder.binding.secondImage);
        Glide.with(context).load(resId).into(holder.binding.firstImage);
    }

    @Override
    public int getItemCount() {
        // Fixed at three so that positions 0 to 2 line up with the cases in onBindViewHolder.
        return 3;
    }

    /**
     * Holder whose binding root is the item view; it keeps the binding so each bind reaches both
     * images without a lookup.
     */
    public static final class WallpaperDetailViewHolder extends RecyclerView.ViewHolder {
        public final ImagePairBinding binding;

        public WallpaperDetailViewHolder(ImagePairBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
