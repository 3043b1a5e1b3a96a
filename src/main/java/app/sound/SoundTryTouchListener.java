/*
 * Touch listener that widens the vertical hit area of the size seek bar on the try screen: touches
 * inside the bar's horizontal span and up to 40 pixels above or below it are rebuilt and sent to
 * the seek bar, and its result is returned.
 */
package app.sound;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import app.binding.TryToolbarBinding;

import com.bralerix.sound.ui.KeyboardSoundTryActivity;

public final class SoundTryTouchListener implements View.OnTouchListener {
    public final KeyboardSoundTryActivity activity;

    public SoundTryTouchListener(KeyboardSoundTryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Rect rect = new Rect();
        ((TryToolbarBinding) activity.getBinding()).sizeSeekBar.getHitRect(rect);
        boolean handled;
        // Touches slightly above or below the target are forwarded to it, moved onto its vertical center.
        if (event.getY() >= rect.top - 40 && event.getY() <= rect.bottom + 40 && event.getX() >= rect.left
                && event.getX() <= rect.right) {
            // X is made relative to the bar's left edge and Y is set to rect.height() / 2 +
            // rect.top, e.g. top 100 and bottom 140 give Y 120.
            MotionEvent adjusted = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(),
                    event.getX() - rect.left, rect.height() / 2.0F + rect.top, event.getMetaState());
            handled = ((TryToolbarBinding) activity.getBinding()).sizeSeekBar.onTouchEvent(adjusted);
        } else {
            handled = false;
        }
        return handled;
    }
}
