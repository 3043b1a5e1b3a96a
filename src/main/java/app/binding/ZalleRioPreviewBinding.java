/*
 * Collects the views of a theme save screen under a ConstraintLayout root. These are an ad
 * container with its background view, a close icon, a loading progress bar, a floating switch
 * button, an ad-unlock text and an apply text, an action divider, and a rounded frame that holds
 * the preview. The constructor takes all eleven references already resolved and stores each in a
 * final field. getRoot returns the root for whoever attaches the screen. The binding only groups
 * references; showing, hiding or wiring these views is done by its callers.
 */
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
 * View binding for the DIY theme save screen (activity_diy_theme_save). themePreview is a nested
 * binding rather than a view, so its views are reached through its own fields.
 */
public final class ZalleRioPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final View bgAdView;
    @NonNull
    public final FloatingActionButton fabLanriDexSwitch;
    @NonNull
    public final AppCompatImageView ivDiyThemeSaveClose;
    @NonNull
    public final ProgressBar loadingIV;
    @NonNull
    public final GridLayoutBinding themePreview;
    /**
     * Unlike themePreview, themePreviewLayout is typed as a view, a RoundFrameLayout, so it is the
     * field to use wherever the preview's framing View is needed.
     */
    @NonNull
    public final RoundFrameLayout themePreviewLayout;
    @NonNull
    public final AppCompatTextView tvAdUnlock;
    @NonNull
    public final AppCompatTextView tvDiyThemeSaveApply;
    @NonNull
    public final View viewActionDivider;

    /**
     * The eleven arguments are assigned unchanged, the nested preview binding included; nothing is
     * looked up, so every reference must already point at the right view.
     */
    public ZalleRioPreviewBinding(@NonNull ConstraintLayout rootView,
                               @NonNull FrameLayout adContainer,
                               @NonNull View bgAdView,
                               @NonNull FloatingActionButton fabLanriDexSwitch,
                               @NonNull AppCompatImageView ivDiyThemeSaveClose,
                               @NonNull ProgressBar loadingIV,
                               @NonNull GridLayoutBinding themePreview,
                               @NonNull RoundFrameLayout themePreviewLayout,
                               @NonNull AppCompatTextView tvAdUnlock,
                               @NonNull AppCompatTextView tvDiyThemeSaveApply,
                               @NonNull View viewActionDivider) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.bgAdView = bgAdView;
        this.fabLanriDexSwitch = fabLanriDexSwitch;
        this.ivDiyThemeSaveClose = ivDiyThemeSaveClose;
        this.loadingIV = loadingIV;
        this.themePreview = themePreview;
        this.themePreviewLayout = themePreviewLayout;
        this.tvAdUnlock = tvAdUnlock;
        this.tvDiyThemeSaveApply = tvDiyThemeSaveApply;
        this.viewActionDivider = viewActionDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The ConstraintLayout root is returned as a View, as the ViewBinding contract requires.
        return rootView;
    }
}
