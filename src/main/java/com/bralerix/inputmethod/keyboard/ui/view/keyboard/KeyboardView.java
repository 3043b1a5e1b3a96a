package com.bralerix.inputmethod.keyboard.ui.view.keyboard;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import keysound.KeySoundManager;
import suggestion.SuggestionController;

/**
 * Plain stand-in for the keyboard engine's key view, which the first commit does not hold: the
 * area of the input board the keys go in, with the suggestion preview that belongs to it. A touch
 * plays the key sound, as the engine does for a key (this stand-in has no keys: the normal key's).
 */
public class KeyboardView extends FrameLayout {
    public final SuggestionController suggestionController = new SuggestionController();

    public KeyboardView(Context context) {
        super(context);
    }

    /** Takes down what is shown over the keys (the suggestion preview). */
    public void hideOverlays() {
        suggestionController.hidePreview();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            KeySoundManager.getInstance().playKeySound(NO_ID);
        }
        return true;
    }
}
