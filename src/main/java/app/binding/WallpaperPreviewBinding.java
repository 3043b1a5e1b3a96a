/*
 * Holds the views of a wallpaper preview under a ConstraintLayout root: a preview image, setup and
 * unlock icons, a loading ProgressBar, a StatusPageView and a WallpaperLayout. Every field is
 * final and set once in the constructor, so the binding cannot be pointed at other views later.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kk.wallpaper.pack.view.WallpaperLayout;
import com.bralerix.ui.weiget.StatusPageView;

public final class WallpaperPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView previewImage;

    @NonNull
    public final AppCompatImageView setupIcon;

    @NonNull
    public final AppCompatImageView unlockIcon;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final StatusPageView statusPage;

    @NonNull
    public final WallpaperLayout wallpaperLayout;

    /**
     * Three AppCompatImageView parameters come in a row, preview, setup and unlock, and only their
     * order tells them apart.
     */
    public WallpaperPreviewBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatImageView previewImage,
                                   @NonNull AppCompatImageView setupIcon,
                                   @NonNull AppCompatImageView unlockIcon,
                                   @NonNull ProgressBar loadingProgress, @NonNull StatusPageView statusPage,
                                   @NonNull WallpaperLayout wallpaperLayout) {
        this.rootView = rootView;
        this.previewImage = previewImage;
        this.setupIcon = setupIcon;
        this.unlockIcon = unlockIcon;
        this.loadingProgress = loadingProgress;
        this.statusPage = statusPage;
        this.wallpaperLayout = wallpaperLayout;
    }

    /**
     * Returns the ConstraintLayout passed as rootView.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
