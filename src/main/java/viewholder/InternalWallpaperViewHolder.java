/*
 * Builds a row that previews the built-in wallpaper and offers an apply button. Factory.create
 * checks for three required child views and throws, naming the first one missing. The constructor
 * does all of the binding: Glide loads the drawable resource chosen by
 * AgentHelper.getWallpaperResId into the image. The apply text gets an ActionClickListener of kind
 * 0, which logs the click and opens wallpaper detail. Because this work happens in the
 * constructor, it runs once per created holder, not on each rebind.
 */
package viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.widget.RippleTextView;

import agent.util.AgentHelper;

import app.binding.RippleLayoutBinding;

public final class InternalWallpaperViewHolder extends RecyclerView.ViewHolder {
    public static final Factory FACTORY = new Factory();

    public static final class Factory {
        public final InternalWallpaperViewHolder create(ViewGroup parent) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.internal_wallpaper_item, parent, false);
            // i tracks the ID currently being checked, so the thrown message names the first
            // missing child.
            int i = R.id.applyTV;
            RippleTextView rippleTextView = (RippleTextView) ViewBindings.findChildViewById(inflate, i);
            if (rippleTextView != null) {
                i = R.id.previewLayout;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
                if (frameLayout != null) {
                    i = R.id.wallpaperIV;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                    if (imageView != null) {
                        return new InternalWallpaperViewHolder(new RippleLayoutBinding((RelativeLayout) inflate, rippleTextView, frameLayout, imageView));
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    }

    public InternalWallpaperViewHolder(RippleLayoutBinding binding) {
        super(binding.rootLayout);
        Context context = this.itemView.getContext();
        RequestManager requestManager = Glide.with(context);
        Resources resources = this.itemView.getResources();
        requestManager.load(AgentHelper.getWallpaperResId(resources)).into(binding.iconImage);
        // Kind 0 casts its target to Context, so the item view's context is passed as the target.
        binding.rippleText.setOnClickListener(new ActionClickListener(context, 0));
    }
}
