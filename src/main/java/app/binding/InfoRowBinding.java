package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a row of three text views and four images under a ConstraintLayout root.
 */
public final class InfoRowBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final AppCompatImageView fourthImage;

  @NonNull
  public final AppCompatTextView thirdText;

  /**
   * Parameter names differ from the fields: titleText is stored as firstText, featureText as
   * secondText, and statsText as thirdText.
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
    this.firstText = titleText;
    this.secondText = featureText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.thirdText = statsText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
