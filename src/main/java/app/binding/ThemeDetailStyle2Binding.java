/*
 * Holds fifteen views of a theme detail layout under a ConstraintLayout root: an app bar, a close
 * icon, a rounded preview image, a main layout, a list, a status page view, download and unlock
 * frames with an unlock button, a percent bar and text, a loading bar, and name, status and action
 * texts. All fields are final and set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.CenterTextLayout;
import com.bralerix.ui.weiget.StatusPageView;
import com.bralerix.widget.RoundedRatioImageView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for theme_style2_activity. getRoot returns the ConstraintLayout.
 */
public final class ThemeDetailStyle2Binding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CenterTextLayout btnUnlock;

    @NonNull
    public final FrameLayout flDownload;

    @NonNull
    public final FrameLayout flUnlock;

    @NonNull
    public final AppCompatImageView ivClose;

    /**
     * ivPreview is a RoundedRatioImageView, a different class from the RatioImageView used in
     * ThemeDetailBindingBase.
     */
    @NonNull
    public final RoundedRatioImageView ivPreview;

    @NonNull
    public final LinearLayout llMainLayout;

    /**
     * There are two ProgressBars, loadingBar and pbDownloadPercent. The percent figure lives in
     * tvDownloadPercent, a separate text view that the binding does not update alongside the bar.
     */
    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final ProgressBar pbDownloadPercent;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final StatusPageView statusView;

    @NonNull
    public final AppCompatTextView tvAction;

    @NonNull
    public final AppCompatTextView tvDownloadPercent;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvThemeStatus;

    /**
     * Parameters after the root follow field order. Same-typed neighbours, flDownload and
     * flUnlock, loadingBar and pbDownloadPercent, and the four text views, compile when swapped
     * but bind the wrong views.
     */
    public ThemeDetailStyle2Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull CenterTextLayout btnUnlock,
            @NonNull FrameLayout flDownload,
            @NonNull FrameLayout flUnlock,
            @NonNull AppCompatImageView ivClose,
            @NonNull RoundedRatioImageView ivPreview,
            @NonNull LinearLayout llMainLayout,
            @NonNull ProgressBar loadingBar,
            @NonNull ProgressBar pbDownloadPercent,
            @NonNull RecyclerView recyclerList,
            @NonNull StatusPageView statusView,
            @NonNull AppCompatTextView tvAction,
            @NonNull AppCompatTextView tvDownloadPercent,
            @NonNull AppCompatTextView tvName,
            @NonNull AppCompatTextView tvThemeStatus) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnUnlock = btnUnlock;
        this.flDownload = flDownload;
        this.flUnlock = flUnlock;
        this.ivClose = ivClose;
        this.ivPreview = ivPreview;
        this.llMainLayout = llMainLayout;
        this.loadingBar = loadingBar;
        this.pbDownloadPercent = pbDownloadPercent;
        this.recyclerList = recyclerList;
        this.statusView = statusView;
        this.tvAction = tvAction;
        this.tvDownloadPercent = tvDownloadPercent;
        this.tvName = tvName;
        this.tvThemeStatus = tvThemeStatus;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
