/*
 * Wraps a FrameLayout root and the LottieAnimationView it holds, so callers can start, stop or
 * swap the animation through a typed field; both references are final and set once, and getRoot
 * returns the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieFrameBinding implements ViewBinding {

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LottieAnimationView animationView;

  public LottieFrameBinding(
      @NonNull FrameLayout frameContainer,
      @NonNull LottieAnimationView animationView
  ) {
    this.frameContainer = frameContainer;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return frameContainer;
  }

}
