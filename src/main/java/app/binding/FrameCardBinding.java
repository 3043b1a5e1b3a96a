/*
 * Holds a FrameLayout root and the CardView inside it as final fields, so callers reach both
 * without looking them up; getRoot returns the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class FrameCardBinding implements ViewBinding {

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final CardView card;

  public FrameCardBinding(
      @NonNull FrameLayout frameContainer,
      @NonNull CardView card
  ) {
    this.frameContainer = frameContainer;
    this.card = card;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return frameContainer;
  }

}
