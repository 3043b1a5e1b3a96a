/*
 * Holds two TextViews, one of which is also the root that getRoot returns; both are final and
 * fixed at construction, so the binding never changes which views it points to.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {

  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView firstText;

  public TextPairBinding(
      @NonNull TextView rootView,
      @NonNull TextView firstText
  ) {
    this.rootView = rootView;
    this.firstText = firstText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
