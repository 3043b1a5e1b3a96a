/*
 * Touch handler for suggestion TextViews. A press shows a key-preview popup for the touched text
 * and posts event 18. A release schedules the popup to hide and queues a type 17 event carrying
 * the text. It returns true for every event, so it takes the whole gesture and the view's own
 * click handling never runs.
 */
package app.toolbar;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.BoardManager;

import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;

import event.EventMsg;

import org.greenrobot.eventbus.EventBus;

import suggestion.SuggestionController;

public final class SuggestionTouchListener implements View.OnTouchListener {

    public SuggestionTouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int tx;

        KeyboardView keyboardView = BoardManager.getKeyboardView();

        int gestureAction = event.getAction();

        if (gestureAction == MotionEvent.ACTION_DOWN) {
            // Show popup window for showing key preview
            if (keyboardView != null) {
                // By default the preview is 1.2 times the view's height; a 40px view gives 48.
                tx = (int) (view.getHeight() * 1.2d);

                AppCompatTextView textView = (AppCompatTextView) view;
                int textSize;

                // Text longer than one character uses the view's own text size and plain view
                // height; one character passes size 0 and the taller height. On a 40px view, "ok"
                // gives height 40 and "a" gives 48.
                if (textView.getText().length() > 1) {
                    textSize = (int) textView.getTextSize();
                    tx = view.getHeight();
                } else {
                    textSize = 0;
                }

                String key = textView.getText().toString();

                // Position and width come from the touched view, so the preview sits over that
                // suggestion.
                keyboardView.suggestionController.showPreview(null, key, (int) view.getX(), (int) view.getY(),
                        view.getWidth(), tx, textSize);
            }

            // Notify EventBus to inform that click suggestion.
            EventBus.getDefault().post(new EventMsg(18, new EventMsg.Params()));
        }

        else if (gestureAction == MotionEvent.ACTION_UP) {
            // Hide popup window (balanced with showing)
            if (keyboardView != null) {
                SuggestionController suggestionController = keyboardView.suggestionController;
                // Message 0 is sent after 70 ms rather than at once, so even a quick tap shows the
                // preview briefly.
                suggestionController.handler.sendMessageDelayed(suggestionController.handler.obtainMessage(0), 70);
            }
            String string = ((AppCompatTextView) view).getText().toString();
            // A Handler on the current thread's looper delays the type 17 post until this touch
            // dispatch has returned.
            Handler handler = new Handler();
            handler.post(new SuggestionEventRunnable(string));
        }
        // Moves, cancels and any other actions are consumed without any effect.
        return true;
    }
}
