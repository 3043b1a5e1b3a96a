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
 * Holds the views of one list item under a ConstraintLayout root: two progress bars, four images
 * and several text views. All fields are final and non-null.
 */
public final class ProgressListItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final ProgressBar firstProgress;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final ProgressBar secondProgress;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final AppCompatTextView thirdLabel;

  @NonNull
  public final AppCompatImageView fourthImage;

  @NonNull
  public final AppCompatTextView fourthLabel;

  /**
   * Several arguments share the same type, four image views and four text views. A swapped
   * argument still compiles but binds the wrong view, so keep the declared order.
   */
  public ProgressListItemBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout frameContainer,
      @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage,
      @NonNull ProgressBar firstProgress,
      @NonNull AppCompatTextView firstLabel,
      @NonNull ProgressBar secondProgress,
      @NonNull AppCompatImageView thirdImage,
      @NonNull AppCompatTextView thirdLabel,
      @NonNull AppCompatImageView fourthImage,
      @NonNull AppCompatTextView fourthLabel
  ) {
    this.rootLayout = rootLayout;
    this.frameContainer = frameContainer;
    this.titleText = titleText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstProgress = firstProgress;
    this.firstLabel = firstLabel;
    this.secondProgress = secondProgress;
    this.thirdImage = thirdImage;
    this.thirdLabel = thirdLabel;
    this.fourthImage = fourthImage;
    this.fourthLabel = fourthLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
