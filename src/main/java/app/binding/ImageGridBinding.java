/*
 * Holds the views of a layout on a FrameLayout root: an inner frame container, five numbered image
 * views, a Space and a divider. All fields are set once in the constructor, and getRoot returns
 * the outer root, not frameContainer.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ImageGridBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final AppCompatImageView fifthImage;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView fourthImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final Space spacer;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView thirdImage;

    /**
     * Parameters do not follow the image numbering: fifthImage comes before firstImage, and
     * divider and spacer sit between images. All five images share one type, so passing them in
     * numeric order compiles and binds the wrong images.
     */
    public ImageGridBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout frameContainer, @NonNull AppCompatImageView fifthImage,
            @NonNull AppCompatImageView firstImage, @NonNull View divider,
            @NonNull AppCompatImageView fourthImage, @NonNull Space spacer,
            @NonNull AppCompatImageView secondImage, @NonNull AppCompatImageView thirdImage) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.fifthImage = fifthImage;
        this.firstImage = firstImage;
        this.divider = divider;
        this.fourthImage = fourthImage;
        this.spacer = spacer;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
