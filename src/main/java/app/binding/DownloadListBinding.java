/*
 * Bundles the views of a list screen under a LinearLayout root: a RecyclerView, an empty-state
 * image, a loading ProgressBar, title and subtitle texts and two side containers. The constructor
 * only stores what it is given and finds no views itself. The caller must pass views from one
 * hierarchy, and @NonNull is a promise made by that caller, not a runtime check.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DownloadListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout leftContainer;

    @NonNull
    public final FrameLayout rightContainer;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Every field is final and set once here, so the binding keeps pointing at these exact view
     * instances for its whole life. A new layout needs a new binding.
     */
    public DownloadListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
                               @NonNull ImageView emptyImage, @NonNull LinearLayout contentLayout,
                               @NonNull FrameLayout leftContainer, @NonNull FrameLayout rightContainer,
                               @NonNull ProgressBar loadingProgress, @NonNull TextView titleText,
                               @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyImage = emptyImage;
        this.contentLayout = contentLayout;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.loadingProgress = loadingProgress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns the LinearLayout passed as rootView, not contentLayout, even though both are
     * LinearLayouts.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
