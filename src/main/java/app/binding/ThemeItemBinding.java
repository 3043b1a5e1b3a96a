/*
 * Holds the views of the theme item layout under a RelativeLayout root: a thumbnail, a title,
 * left, right and check icons, and an inner RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ThemeItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView checkIcon;

    /**
     * Four parameters are ImageViews and two are RelativeLayouts, so the compiler cannot catch a
     * swapped order. The arguments must follow the field list exactly.
     */
    public ThemeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leftIcon,
                            @NonNull ImageView rightIcon, @NonNull RelativeLayout itemLayout,
                            @NonNull ImageView thumbnailImage, @NonNull TextView titleText,
                            @NonNull ImageView checkIcon) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.itemLayout = itemLayout;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.checkIcon = checkIcon;
    }

    /**
     * Returns rootView, not itemLayout, though both are RelativeLayouts.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
