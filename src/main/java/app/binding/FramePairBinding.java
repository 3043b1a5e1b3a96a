/*
 * Pairs two FrameLayouts as final fields set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FramePairBinding implements ViewBinding {

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  public FramePairBinding(
      @NonNull FrameLayout firstFrame,
      @NonNull FrameLayout secondFrame
  ) {
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The first frame is reported as the root, so the second is reached only through its own
    // field.
    return firstFrame;
  }

}
