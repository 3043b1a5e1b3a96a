package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bralerix.widget.RoundFrameLayout;

/**
 * View binding for the cool font preview screen. downloadPanel is a nested binding rather than a
 * view, so its views are reached through its own fields.
 */
public final class ZalleRioPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Holds a GridLayoutBinding for an included layout, not the included view itself.
     */
    @NonNull
    public final GridLayoutBinding downloadPanel;
    @NonNull
    public final RoundFrameLayout roundFrame;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView contentText;
    @NonNull
    public final View overlayView;

    /**
     * Stores each reference as given. Nested bindings are built before this one and passed in.
     */
    public ZalleRioPreviewBinding(@NonNull ConstraintLayout rootView,
                               @NonNull FrameLayout frameContainer,
                               @NonNull View divider,
                               @NonNull FloatingActionButton fab,
                               @NonNull AppCompatImageView imageView,
                               @NonNull ProgressBar progressBar,
                               @NonNull GridLayoutBinding downloadPanel,
                               @NonNull RoundFrameLayout roundFrame,
                               @NonNull AppCompatTextView titleText,
                               @NonNull AppCompatTextView contentText,
                               @NonNull View overlayView) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.divider = divider;
        this.fab = fab;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.downloadPanel = downloadPanel;
        this.roundFrame = roundFrame;
        this.titleText = titleText;
        this.contentText = contentText;
        this.overlayView = overlayView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The constraint layout is the root of this layout.
        return rootView;
    }
}
