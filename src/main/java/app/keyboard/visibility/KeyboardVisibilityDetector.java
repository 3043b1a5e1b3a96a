/*
 * Watches global layout passes of a root view and compares the visible window frame height against
 * a fixed baseline height. A shown/hidden flag flips, and every non-null registered listener is
 * called, only when the state changes, so repeated layouts at the same height fire nothing.
 */
package app.keyboard.visibility;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;

/**
 * Notifies listeners when the visible window frame shrinks or grows by more than
 * 100px against the initial height, i.e. when the soft keyboard is shown or hidden.
 */
public final class KeyboardVisibilityDetector implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public final int initialHeight;

    public KeyboardVisibilityDetector(View rootView, int initialHeight) {
        this.rootView = rootView;
        this.initialHeight = initialHeight;
        // Registers itself as soon as it is built; listeners added to the list later still get
        // events, since the list is read afresh on each layout pass.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        // Positive when the visible frame is shorter than the baseline; e.g. baseline 1920 and
        // visible 1100 gives 820, which opens; a difference of exactly 100 matches neither branch,
        // so the state is kept.
        int heightDif = this.initialHeight - rect.height();
        if (!keyboardOpen && heightDif > 100) {
            keyboardOpen = true;
            for (final KeyboardVisibilityListener l : listeners) {
                if (l != null) {
                    l.onKeyboardShown();
                }
            }
        } else if (keyboardOpen && heightDif < 100) {
            keyboardOpen = false;
            for (final KeyboardVisibilityListener l : listeners) {
                if (l != null) {
                    l.onKeyboardHidden();
                }
            }
        }
    }

    /**
     * Starts false, so the first change reported is always a shown one.
     */
    public boolean keyboardOpen;
    public final LinkedList<KeyboardVisibilityListener> listeners = new LinkedList<>();

    public interface KeyboardVisibilityListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }
}
