package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RoundFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for activity_diy_theme_save. getRoot returns the ConstraintLayout.
 */
public final class ActivityDiyThemeSaveBinding implements ViewBinding {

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
    public final ThemePreviewBinding themePreview;

    @NonNull
    public final RoundFrameLayout themePreviewLayout;

    @NonNull
    public final AppCompatTextView tvAdUnlock;

    @NonNull
    public final AppCompatTextView tvDiyThemeSaveApply;

    @NonNull
    public final View viewActionDivider;

    public ActivityDiyThemeSaveBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adContainer,
            @NonNull View bgAdView,
            @NonNull FloatingActionButton fabLanriDexSwitch,
            @NonNull AppCompatImageView ivDiyThemeSaveClose,
            @NonNull ProgressBar loadingIV,
            @NonNull ThemePreviewBinding themePreview,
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
        return rootView;
    }
}
