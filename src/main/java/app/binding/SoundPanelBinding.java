package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.CenterTextLayout;
import com.bralerix.widget.RatioFrameLayout;

/**
 * Holds the sound panel's views. The fields are final and set only by the constructor.
 */
public final class SoundPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout topContainer;
    @NonNull
    public final CenterTextLayout centerText;
    @NonNull
    public final FrameLayout firstContainer;
    @NonNull
    public final FrameLayout secondContainer;
    @NonNull
    public final RatioFrameLayout ratioFrame;
    @NonNull
    public final FrameLayout thirdContainer;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressBar secondaryProgressBar;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Three FrameLayouts, two ProgressBars and three text views share types, so the compiler will
     * not catch a swapped argument. Mind the order.
     */
    public SoundPanelBinding(@NonNull LinearLayout root,
                             @NonNull FrameLayout topLayout,
                             @NonNull CenterTextLayout centeredText,
                             @NonNull FrameLayout leftLayout,
                             @NonNull FrameLayout rightLayout,
                             @NonNull RatioFrameLayout ratioLayout,
                             @NonNull FrameLayout bottomLayout,
                             @NonNull AppCompatImageView image,
                             @NonNull ProgressBar primaryProgress,
                             @NonNull ProgressBar secondaryProgress,
                             @NonNull AppCompatTextView title,
                             @NonNull AppCompatTextView subtitle,
                             @NonNull AppCompatTextView action) {
        rootLayout = root;
        topContainer = topLayout;
        centerText = centeredText;
        // The left, right and bottom parameters map to firstContainer, secondContainer and
        // thirdContainer, not to same-named fields.
        firstContainer = leftLayout;
        secondContainer = rightLayout;
        ratioFrame = ratioLayout;
        thirdContainer = bottomLayout;
        iconImage = image;
        // The first ProgressBar argument becomes progressBar and the second becomes
        // secondaryProgressBar.
        progressBar = primaryProgress;
        secondaryProgressBar = secondaryProgress;
        titleText = title;
        subtitleText = subtitle;
        actionText = action;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
