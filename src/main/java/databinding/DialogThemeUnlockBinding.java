package databinding;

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
 * Binding for dialog_theme_unlock. getRoot returns the LinearLayout.
 */
public final class DialogThemeUnlockBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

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

    public DialogThemeUnlockBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout adContainer,
            @NonNull CenterTextLayout btnUnlock,
            @NonNull FrameLayout flBottom,
            @NonNull FrameLayout flDownload,
            @NonNull RatioFrameLayout flPlaceHolder,
            @NonNull FrameLayout flUnlock,
            @NonNull AppCompatImageView ivPlaceholder,
            @NonNull ProgressBar loadingBar,
            @NonNull ProgressBar pbDownloadPercent,
            @NonNull AppCompatTextView tvAction,
            @NonNull AppCompatTextView tvDownloadPercent,
            @NonNull AppCompatTextView tvStatus) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.btnUnlock = btnUnlock;
        this.flBottom = flBottom;
        this.flDownload = flDownload;
        this.flPlaceHolder = flPlaceHolder;
        this.flUnlock = flUnlock;
        this.ivPlaceholder = ivPlaceholder;
        this.loadingBar = loadingBar;
        this.pbDownloadPercent = pbDownloadPercent;
        this.tvAction = tvAction;
        this.tvDownloadPercent = tvDownloadPercent;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
