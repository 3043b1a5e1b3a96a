package com.bralerix.inputmethod.keyboard.ui.view.keyboard;

import android.content.Context;
import android.widget.FrameLayout;

import suggestion.SuggestionController;

/**
 * Plain stand-in for the keyboard engine's key view, which the first commit does not hold: the
 * area of the input board the keys go in, with the suggestion preview that belongs to it.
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
}
