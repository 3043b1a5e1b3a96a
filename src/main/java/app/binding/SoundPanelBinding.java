/*
 * Holds a root LinearLayout and twelve child views of an unlock and download panel: an ad frame,
 * an unlock button, four further frames, a placeholder image, two progress bars and three text
 * views. The constructor copies its thirteen arguments into the final fields by position. Several
 * parameter names do not match the fields they fill, so the argument order, not the names, decides
 * where each view lands. getRoot returns the LinearLayout.
 */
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
 * Holds the views of dialog_theme_unlock, named after their ids. The fields are final and set only
 * by the constructor.
 */
public final class SoundPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final CenterTextLayout btnUnlock;
    @NonNull
    public final FrameLayout flBottom;
    @NonNull
    public final FrameLayout flDownload;
    @NonNull
    public final RatioFrameLayout flPlaceHolder;
    @NonNull
    public final FrameLayout flUnlock;
    @NonNull
    public final AppCompatImageView ivPlaceholder;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final ProgressBar pbDownloadPercent;
    @NonNull
    public final AppCompatTextView tvAction;
    @NonNull
    public final AppCompatTextView tvDownloadPercent;
    @NonNull
    public final AppCompatTextView tvStatus;

    /**
     * Each argument is stored as given. Passing the two ProgressBars or the three text views in
     * the wrong order still compiles and silently swaps their roles.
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
        // topLayout becomes adContainer, and centeredText, a CenterTextLayout, becomes btnUnlock.
        adContainer = topLayout;
        btnUnlock = centeredText;
        // The left, right and bottom parameters map to flBottom, flDownload and
        // flUnlock, not to same-named fields.
        flBottom = leftLayout;
        flDownload = rightLayout;
        flPlaceHolder = ratioLayout;
        flUnlock = bottomLayout;
        ivPlaceholder = image;
        // The first ProgressBar argument becomes loadingBar and the second becomes
        // pbDownloadPercent.
        loadingBar = primaryProgress;
        pbDownloadPercent = secondaryProgress;
        // The text parameters are crossed as well: title fills tvAction, subtitle fills
        // tvDownloadPercent and action fills tvStatus, so a caller passing views by parameter name
        // would mislabel them.
        tvAction = title;
        tvDownloadPercent = subtitle;
        tvStatus = action;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
