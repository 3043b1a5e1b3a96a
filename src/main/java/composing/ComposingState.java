package composing;

import android.view.inputmethod.InputConnection;

import com.android.inputmethod.latin.LatinIME;

import input.ComposeMode;
import input.Composer;

/**
 * The word being typed on the keyboard: its text (buffer), the composer that ends the editor's
 * composing region, and the compose mode.
 */
public final class ComposingState {
    public static final ComposingState instance = new ComposingState();

    public final Buffer buffer = new Buffer();
    public Composer composer = new Composer();
    public final KeyboardState keyboardState = new KeyboardState();

    /** Hands the text to the editor and empties the buffer. */
    public void commit(String text) {
        LatinIME ime = LatinIME.instance;
        InputConnection connection = ime != null ? ime.getCurrentInputConnection() : null;
        if (connection != null) {
            connection.commitText(text, 1);
        }
        buffer.text.setLength(0);
    }

    public static final class Buffer {
        public final StringBuilder text = new StringBuilder();
    }

    public static final class KeyboardState {
        public ComposeMode composeMode = ComposeMode.COMPOSE;
    }
}
