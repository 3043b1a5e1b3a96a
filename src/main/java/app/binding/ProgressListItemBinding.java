/*
 * Stores the ConstraintLayout root, a FrameLayout container and eleven widgets as thirteen fields
 * set once by the constructor, and returns the root from getRoot so callers attach that single
 * view. No values, listeners or visibility are set here; code holding the binding writes to the
 * widgets directly.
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

/**
 * Holds the views of one list item under a ConstraintLayout root: two progress bars, five images
 * and several text views. All fields are final and non-null.
 */
public final class ProgressListItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatTextView descTV;

  @NonNull
  public final AppCompatImageView iconIV;

  @NonNull
  public final AppCompatImageView ivDownloadComplete;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final AppCompatTextView nameTV;

  @NonNull
  public final ProgressBar pbDownloadPercent;

  @NonNull
  public final AppCompatImageView promotionIV;

  @NonNull
  public final AppCompatTextView tvAction;

  /**
   * tvDownload is an AppCompatImageView and so takes an image, while tvAction and
   * tvDownloadPercent are AppCompatTextViews that take text.
   */
  @NonNull
  public final AppCompatImageView tvDownload;

  @NonNull
  public final AppCompatTextView tvDownloadPercent;

  /**
   * Each argument goes to the field of the same name; Java does not enforce the NonNull
   * annotations at run time, so a null passed here is stored and fails only when the field is
   * used.
   */
  public ProgressListItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer,
      @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatTextView descTV,
      @NonNull AppCompatImageView iconIV,
      @NonNull AppCompatImageView ivDownloadComplete,
      @NonNull ProgressBar loadingBar,
      @NonNull AppCompatTextView nameTV,
      @NonNull ProgressBar pbDownloadPercent,
      @NonNull AppCompatImageView promotionIV,
      @NonNull AppCompatTextView tvAction,
      @NonNull AppCompatImageView tvDownload,
      @NonNull AppCompatTextView tvDownloadPercent
  ) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.closeImage = closeImage;
    this.descTV = descTV;
    this.iconIV = iconIV;
    this.ivDownloadComplete = ivDownloadComplete;
    this.loadingBar = loadingBar;
    this.nameTV = nameTV;
    this.pbDownloadPercent = pbDownloadPercent;
    this.promotionIV = promotionIV;
    this.tvAction = tvAction;
    this.tvDownload = tvDownload;
    this.tvDownloadPercent = tvDownloadPercent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
