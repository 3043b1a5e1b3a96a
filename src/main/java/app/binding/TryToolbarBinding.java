/*
 * Holds the views of a try-out toolbar screen under a ConstraintLayout root. They are an input
 * field, a close button, a SeekBar, a TryToolBarLayout, background and divider views, and a frame
 * container. The class sets no listeners or values; it only keeps the references given to its
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.tryout.TryToolBarLayout;

public final class TryToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatEditText inputEditText;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final SeekBar sizeSeekBar;

    @NonNull
    public final TryToolBarLayout toolbarLayout;

    @NonNull
    public final View dividerView;

    /**
     * backgroundView and dividerView are both plain Views, so swapping them compiles without
     * complaint. Keep the argument order matched to the fields.
     */
    public TryToolbarBinding(@NonNull ConstraintLayout rootView,
                             @NonNull FrameLayout containerLayout, @NonNull AppCompatImageView closeButton,
                             @NonNull AppCompatEditText inputEditText, @NonNull View backgroundView,
                             @NonNull SeekBar sizeSeekBar, @NonNull TryToolBarLayout toolbarLayout,
                             @NonNull View dividerView) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.closeButton = closeButton;
        this.inputEditText = inputEditText;
        this.backgroundView = backgroundView;
        this.sizeSeekBar = sizeSeekBar;
        this.toolbarLayout = toolbarLayout;
        this.dividerView = dividerView;
    }

    /**
     * Returns the ConstraintLayout root, not containerLayout or toolbarLayout.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
