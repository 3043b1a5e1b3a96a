package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a sticker list card under a FrameLayout root, with three images, three buttons, a progress
 * bar, a RecyclerView and a title.
 */
public final class StickerListBinding implements ViewBinding {

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatButton thirdButton;

  /**
   * Three arguments are AppCompatImageView and three are AppCompatButton. A swapped argument of
   * the same type still compiles but binds the wrong view, so keep the declared order.
   */
  public StickerListBinding(
      @NonNull FrameLayout frameContainer,
      @NonNull CardView card,
      @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage,
      @NonNull AppCompatImageView thirdImage,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView,
      @NonNull AppCompatButton firstButton,
      @NonNull AppCompatButton secondButton,
      @NonNull AppCompatTextView titleText,
      @NonNull AppCompatButton thirdButton
  ) {
    this.frameContainer = frameContainer;
    this.card = card;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
    this.thirdButton = thirdButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return frameContainer;
  }

}
