package floatwidget;

import android.widget.PopupWindow;

/** A window the floating keyboard shows over the keys. */
public abstract class FloatWidget {
    public PopupWindow popupWindow;

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
