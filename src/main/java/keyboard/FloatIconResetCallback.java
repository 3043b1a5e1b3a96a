/*
 * Restores the keyboard root view's float-size icon to its default image when a float-size
 * callback asks for a reset.
 */
package keyboard;

import android.widget.ImageView;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;

import floatwidget.FloatCallbacks;

public final class FloatIconResetCallback implements FloatCallbacks.FloatSizeCallback {


    public final InputRootView rootView;
    public FloatIconResetCallback(InputRootView inputRootView) {
        this.rootView = inputRootView;
    }

    @Override
    public final void resetIcon() {
        ImageView imageView = rootView.floatSizeIcon;
        // If the icon view is absent, nothing is reset.
        if (imageView != null) {
            imageView.setImageResource(R.drawable.img_float_size);
        }
    }
}
