/*
 * Holds a RelativeLayout root and two ImageViews as final fields, set once by the constructor;
 * getRoot returns the layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TwoImageLayoutBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  public TwoImageLayoutBinding(
      @NonNull RelativeLayout rootLayout,
            @NonNull RecyclerView recyclerView,
      @NonNull ImageView firstImage,
      @NonNull ImageView secondImage
  ) {
    this.rootLayout = rootLayout;
    // firstImage and secondImage share a type, so callers must pass them in the intended order; a
    // swap compiles and binds each to the other's field.
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
