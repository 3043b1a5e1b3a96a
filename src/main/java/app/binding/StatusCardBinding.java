package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

/**
 * Holds the views of one status card under a ConstraintLayout root, including a CardView, a
 * progress bar, an action button and a StatusPageView.
 */
public final class StatusCardBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final StatusPageView statusView;

  /**
   * Two arguments share the AppCompatImageView type besides closeImage. A swapped argument still
   * compiles, so keep the declared order.
   */
  public StatusCardBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull CardView card,
      @NonNull AppCompatImageView closeImage,
      @NonNull FrameLayout frameContainer,
      @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView titleText,
      @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView badgeImage,
      @NonNull AppCompatButton actionButton,
      @NonNull StatusPageView statusView
  ) {
    this.rootLayout = rootLayout;
    this.card = card;
    this.frameContainer = frameContainer;
    this.image = image;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.badgeImage = badgeImage;
    this.actionButton = actionButton;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
