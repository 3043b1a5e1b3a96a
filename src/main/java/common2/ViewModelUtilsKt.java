/*
 * Loads string and drawable resources through a view model's application context, turning any
 * exception into a fallback value instead of letting it propagate.
 */
package common2;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;

public final class ViewModelUtilsKt {
  public static String getStringOrEmpty(AndroidViewModel model, int resId) {
    String string;
    try {
      string = model.getApplication().getString(resId);
    } catch (Exception e) {
      // Any failure, such as an unknown resource id, yields an empty string rather than null.
      string = "";
    }
    return string;
  }

  public static final Drawable getDrawableOrNull(AndroidViewModel model, @DrawableRes int resId) {
    Drawable drawable = null;
    try {
      drawable = ContextCompat.getDrawable(model.getApplication(), resId);
    } catch (Exception e) {
      // leave the drawable null when the resource cannot be loaded
    }
    return drawable;
  }
}
