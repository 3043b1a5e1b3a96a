/*
 * Holds a RelativeLayout root with a RippleTextView, a FrameLayout container and an icon
 * ImageView, all final and set once by the constructor; getRoot returns the RelativeLayout, and
 * the other three are reached through their fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RippleTextView;

public final class RippleLayoutBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RippleTextView rippleText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView iconImage;

  public RippleLayoutBinding(
      @NonNull RelativeLayout rootLayout,
      @NonNull RippleTextView rippleText,
      @NonNull FrameLayout frameContainer,
      @NonNull ImageView iconImage
  ) {
    this.rootLayout = rootLayout;
    this.rippleText = rippleText;
    this.frameContainer = frameContainer;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
