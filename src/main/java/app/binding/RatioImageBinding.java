/*
 * Pairs a RatioFrameLayout with an ImageView as a view binding. The frame is both a field and the
 * root returned by getRoot, so it is the view callers attach.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioFrameLayout;

public final class RatioImageBinding implements ViewBinding {
    @NonNull
    public final RatioFrameLayout ratioFrame;
    @NonNull
    public final ImageView imageView;

    public RatioImageBinding(@NonNull RatioFrameLayout frame, @NonNull ImageView image) {
        ratioFrame = frame;
        imageView = image;
    }

    @NonNull
    @Override
    public View getRoot() {
        return ratioFrame;
    }

}
