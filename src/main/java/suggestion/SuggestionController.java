package suggestion;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.util.BoardManager;

/**
 * The preview of a touched suggestion: showPreview shows the text in a box above the suggestion
 * in the keyboard's pop layer; message 0 on handler takes it down.
 */
public final class SuggestionController {
    public TextView preview;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 0) {
                hidePreview();
            }
        }
    };

    /** textSize in pixels; 0 keeps the default size (a single character). */
    public void showPreview(Object anchor, String text, int x, int y, int width, int height, int textSize) {
        hidePreview();
        ViewGroup layer = BoardManager.getPopupContainer();
        preview = new TextView(layer.getContext());
        preview.setText(text);
        preview.setGravity(Gravity.CENTER);
        if (textSize > 0) {
            preview.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = x;
        params.topMargin = Math.max(0, y - height);
        layer.addView(preview, params);
    }

    public void hidePreview() {
        if (preview != null && preview.getParent() instanceof ViewGroup) {
            ((ViewGroup) preview.getParent()).removeView(preview);
        }
        preview = null;
    }
}
