package lanridex;

import a1.u_2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Listener when drawable ready.
 *
 */
public final class ImageLoadListener implements n1.g_2<Drawable> {
    public final ButtonViewHolder holder;

    /**
     * Instantiates a new Image load listener.
     *
     * @param buttonViewHolder the button view holder
     */
    public ImageLoadListener(ButtonViewHolder buttonViewHolder) {
        holder = buttonViewHolder;
    }

    /**
     * A failed load is ignored, so the layout keeps its current visibility.
     */
    @Override
    public void b(@Nullable u_2 e) {

    }

    /**
     * Shows the holder's button layout once the drawable is ready. The drawable itself is not
     * used.
     */
    @Override
    public void a(Drawable resource) {
        holder.layout.setVisibility(View.VISIBLE);
    }
}
