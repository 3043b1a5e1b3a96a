/*
 * Gives typed access to a FrameLayout and two image views; getRoot returns the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ImagePairBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    /**
     * firstImage precedes secondImage. Both have the same type, so swapped arguments compile but
     * bind the images the other way round.
     */
    public ImagePairBinding(@NonNull FrameLayout root,
            @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
