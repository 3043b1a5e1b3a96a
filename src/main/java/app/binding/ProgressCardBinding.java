/*
 * Exposes a card's views under a ConstraintLayout root: a cover image, a progress bar, a badge
 * image, a title, an action image and a close image. Each is a final, non-null field filled once
 * by the constructor, and getRoot returns the ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressCardBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final ImageView closeImage;

  /**
   * Parameters follow the field order one to one, so adding a view means extending both the field
   * list and this signature; the five ImageView parameters share a type, so a swap compiles but
   * binds the wrong view.
   */
  public ProgressCardBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView coverImage,
      @NonNull ProgressBar progressBar,
      @NonNull ImageView badgeImage,
      @NonNull TextView titleText,
      @NonNull ImageView actionImage,
      @NonNull ImageView closeImage
  ) {
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.progressBar = progressBar;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.actionImage = actionImage;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
