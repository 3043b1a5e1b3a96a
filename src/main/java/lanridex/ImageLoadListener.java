/*
 * Glide listener that reveals a button holder's layout once its image is ready.
 */
package lanridex;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Listener when drawable ready.
 *
 */
public final class ImageLoadListener implements RequestListener<Drawable> {
    public final ButtonViewHolder holder;

    /**
     * Instantiates a new Image load listener.
     *
     * @param buttonViewHolder the button view holder
     */
    public ImageLoadListener(ButtonViewHolder buttonViewHolder) {
        holder = buttonViewHolder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide handle the failure itself, and the layout is left as it was.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The layout becomes visible only after a successful load; returning false still lets
        // Glide put the drawable into the target.
        holder.layout.setVisibility(View.VISIBLE);
        return false;
    }
}
