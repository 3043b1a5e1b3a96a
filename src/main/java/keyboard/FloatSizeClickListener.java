/*
 * Toggles the float size popup when clicked. The keyboard view must be attached to a window. The
 * float widget manager's widgets are scanned for the first FloatSizeWidget. If its popup is
 * showing, the icon is reset and the widget dismissed; otherwise the root view is asked to show
 * the float size window.
 */
package keyboard;

import app.util.BoardManager;

import android.view.View;
import android.widget.PopupWindow;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;

import java.util.ArrayList;

import floatwidget.FloatSizeWidget;
import floatwidget.FloatWidget;
import floatwidget.FloatWidgetManager;

public final class FloatSizeClickListener implements View.OnClickListener {
    public final InputRootView rootView;

    public FloatSizeClickListener(InputRootView inputRootView) {
        this.rootView = inputRootView;
    }

    // Dismisses the float size window when it is showing, otherwise shows it
    @Override
    public final void onClick(View view) {
        View keyboardView = BoardManager.getKeyboardView();
        // A null keyboard view or one without a window token ignores the click.
        if (keyboardView != null && keyboardView.getWindowToken() != null) {
            ArrayList widgets = FloatWidgetManager.instance.widgets;
            if (widgets != null && !widgets.isEmpty()) {
                for (FloatWidget floatWidget : (ArrayList<FloatWidget>) widgets) {
                    // Only the first FloatSizeWidget is acted on; a non-empty list with none of
                    // them changes nothing.
                    if (floatWidget instanceof FloatSizeWidget) {
                        PopupWindow popupWindow = floatWidget.popupWindow;
                        if (popupWindow != null && popupWindow.isShowing()) {
                            rootView.floatSizeIcon.setImageResource(R.drawable.img_float_size);
                            floatWidget.dismiss();
                            return;
                        }
                        // Reached when that widget's popup is null or hidden.
                        InputRootView.showFloatSizeWindow(rootView, keyboardView);
                        return;
                    }
                }
            } else {
                // A null or empty widget list always shows the window.
                InputRootView.showFloatSizeWindow(rootView, keyboardView);
            }
        }
    }
}
