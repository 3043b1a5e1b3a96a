/*
 * Gives typed access to a screen rooted in a FrameLayout: a CardView kept as adContainer, close,
 * icon and share images, a ProgressBar, a RecyclerView, apply, download and unlock buttons and a
 * title text. All fields are final and non-null, and getRoot returns the frame.
 */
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

public final class StickerListBinding implements ViewBinding {

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final ProgressBar pbDownloadPercent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatButton tvApply;

  @NonNull
  public final AppCompatButton tvDownload;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatButton tvUnlock;

  /**
   * Parameters bind by position: firstImage to ivClose, secondImage to ivIcon, thirdImage to
   * ivShare, firstButton to tvApply, secondButton to tvDownload, thirdButton to tvUnlock, card to
   * adContainer. Same-typed arguments swap silently, so pass views in this order.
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
    this.adContainer = card;
    this.ivClose = firstImage;
    this.ivIcon = secondImage;
    this.ivShare = thirdImage;
    this.pbDownloadPercent = progressBar;
    this.rvList = recyclerView;
    this.tvApply = firstButton;
    this.tvDownload = secondButton;
    this.tvTitle = titleText;
    this.tvUnlock = thirdButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return frameContainer;
  }

}
