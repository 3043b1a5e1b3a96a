/*
 * Bundles a RelativeLayout root with an icon image and a label text view so code can set both
 * without searching the hierarchy; all three are final, non-null and fixed at construction, and
 * getRoot returns the layout.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class IconLabelBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView labelText;

  public IconLabelBinding(
      @NonNull RelativeLayout rootLayout,
      @NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView labelText
  ) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
