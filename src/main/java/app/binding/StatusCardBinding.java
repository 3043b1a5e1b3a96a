/*
 * Holds typed references to a card laid out in a ConstraintLayout: a CardView, a FrameLayout
 * container, an icon, a name text, a ProgressBar, a promotion image, an AppCompatButton named
 * tvAction and a StatusPageView. The constructor copies its arguments into final fields and
 * getRoot returns the ConstraintLayout; no state or listeners live here.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

public final class StatusCardBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView iconIV;

  @NonNull
  public final AppCompatTextView nameTV;

  @NonNull
  public final ProgressBar pbDownloadPercent;

  @NonNull
  public final AppCompatImageView promotionIV;

  @NonNull
  public final AppCompatButton tvAction;

  @NonNull
  public final StatusPageView statusView;

  public StatusCardBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CardView card,
      @NonNull AppCompatImageView closeImage,
      @NonNull FrameLayout frameContainer,
      @NonNull AppCompatImageView iconIV,
      @NonNull AppCompatTextView nameTV,
      @NonNull ProgressBar pbDownloadPercent,
      @NonNull AppCompatImageView promotionIV,
      @NonNull AppCompatButton tvAction,
      @NonNull StatusPageView statusView
  ) {
    // Fields take the parameters of the same name, and the image-view parameters share one type,
    // so swapping them compiles but binds the wrong view.
    this.rootView = rootView;
    this.card = card;
    this.frameContainer = frameContainer;
    this.iconIV = iconIV;
    this.nameTV = nameTV;
    this.pbDownloadPercent = pbDownloadPercent;
    this.promotionIV = promotionIV;
    this.tvAction = tvAction;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
