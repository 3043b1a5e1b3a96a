/*
 * Keeps a FrameLayout root and an AppCompatImageView as final, non-null fields, each set once by
 * the constructor, so callers use them without view lookups; getRoot returns the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class FrameImageBinding implements ViewBinding {

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView image;

  public FrameImageBinding(
      @NonNull FrameLayout frameContainer,
      @NonNull AppCompatImageView image
  ) {
    this.frameContainer = frameContainer;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return frameContainer;
  }

}
