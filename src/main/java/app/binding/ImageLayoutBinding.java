/*
 * Holds a RelativeLayout root and a plain ImageView as final, non-null fields assigned once in the
 * constructor; getRoot returns the layout, so that is the view to attach.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageLayoutBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView image;

  public ImageLayoutBinding(
      @NonNull RelativeLayout rootLayout,
      @NonNull ImageView image
  ) {
    this.rootLayout = rootLayout;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
