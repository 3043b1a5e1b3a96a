/*
 * Glide request listener that watches drawable loads without taking them over.
 */
package ui.themecard;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class DrawableTargetListener implements RequestListener<Drawable> {
    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false from either callback lets Glide carry on as usual: the drawable goes to
        // the target on success, and the error handling runs on failure.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException placeholder, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
