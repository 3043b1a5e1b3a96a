/*
 * Gives typed access to a row laid out in a ConstraintLayout: two text views named btnAdd and
 * btnAdded, four preview images and a title text. Every reference is final and set once by the
 * constructor, and getRoot returns the ConstraintLayout. No listeners or state live here; callers
 * fill and toggle the views themselves.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InfoRowBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView btnAdd;

  @NonNull
  public final AppCompatTextView btnAdded;

  @NonNull
  public final AppCompatImageView ivPreview1;

  @NonNull
  public final AppCompatImageView ivPreview2;

  @NonNull
  public final AppCompatImageView ivPreview3;

  @NonNull
  public final AppCompatImageView ivPreview4;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Arguments bind by position: the second and third go to btnAdd and btnAdded, the next four to
   * ivPreview1 through ivPreview4, and the last to tvTitle, so callers must pass views in that
   * order.
   */
  public InfoRowBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView featureText,
      @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage,
      @NonNull AppCompatImageView thirdImage,
      @NonNull AppCompatImageView fourthImage,
      @NonNull AppCompatTextView statsText
  ) {
    this.rootLayout = rootLayout;
    this.btnAdd = titleText;
    this.btnAdded = featureText;
    this.ivPreview1 = firstImage;
    this.ivPreview2 = secondImage;
    this.ivPreview3 = thirdImage;
    this.ivPreview4 = fourthImage;
    this.tvTitle = statsText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
