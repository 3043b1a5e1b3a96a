/*
 * Holds the nine views of one dialog layout as typed, non-null fields, so callers reach them
 * directly instead of looking them up by id. Whoever builds it passes the views to the
 * constructor, and getRoot hands back the ConstraintLayout as the view the dialog shows.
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
import androidx.viewbinding.ViewBinding;

public final class WallpaperDialogUnlockConfirmBinding implements ViewBinding {

    /**
     * The view getRoot returns, which the ViewBinding contract treats as the layout's top view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View dividerBottom;

    /**
     * dividerTop is the second argument and dividerBottom the eighth, both plain View. titleText
     * is seventh and descriptionText ninth, both AppCompatTextView. A swap within either pair
     * still compiles.
     */
    public WallpaperDialogUnlockConfirmBinding(@NonNull ConstraintLayout rootView,
            @NonNull View dividerTop, @NonNull FrameLayout frameContainer,
            @NonNull AppCompatImageView iconImage, @NonNull LinearLayout infoLayout,
            @NonNull ProgressBar progressBar, @NonNull AppCompatTextView titleText,
            @NonNull View dividerBottom, @NonNull AppCompatTextView descriptionText) {
        // Each field is set by name, so the fields' declared order need not follow the parameter
        // order. Only the argument order at the call site decides which view lands in which field.
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.frameContainer = frameContainer;
        this.iconImage = iconImage;
        this.infoLayout = infoLayout;
        this.progressBar = progressBar;
        this.dividerTop = dividerTop;
        this.titleText = titleText;
        this.dividerBottom = dividerBottom;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
