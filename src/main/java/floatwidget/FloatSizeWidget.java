package floatwidget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bralerix.floatingkbd.BothLineProgress;
import com.ikeyboard.theme.simple.chat.R;

/**
 * The float-size window: a slider over the key area that sets the key area's height, from half
 * the keyboard's height (0) to all of it (100). Closing it tells the callback.
 */
public final class FloatSizeWidget extends FloatWidget implements BothLineProgress.ProgressListener {
    public final FloatCallbacks.FloatSizeCallback callback;
    public View keyArea;

    public FloatSizeWidget(FloatCallbacks.FloatSizeCallback callback) {
        this.callback = callback;
    }

    public void show(View keyArea) {
        this.keyArea = keyArea;
        if (popupWindow == null) {
            BothLineProgress progress = new BothLineProgress(keyArea.getContext());
            progress.setMax(100);
            progress.setProgress(100);
            progress.listener = this;
            popupWindow = new PopupWindow(progress, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOnDismissListener(callback::resetIcon);
        }
        popupWindow.showAtLocation(keyArea, Gravity.TOP, 0, 0);
    }

    @Override
    public void onProgressChanged(int progress) {
        int full = keyArea.getResources().getDimensionPixelSize(R.dimen.keyboardHeight);
        keyArea.getLayoutParams().height = full / 2 + full * progress / 200;
        keyArea.requestLayout();
    }
}
