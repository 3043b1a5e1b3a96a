/*
 * Pairs a FrameLayout root with one AppCompatImageView; callers set the image through imageView,
 * and getRoot returns the frame for attaching to a parent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ImageFrameBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AppCompatImageView imageView;

    public ImageFrameBinding(@NonNull FrameLayout root,
            @NonNull AppCompatImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
