package input;

import android.view.inputmethod.InputConnection;

import com.android.inputmethod.latin.LatinIME;

/**
 * Ends the editor's composing region, so that the text typed so far stays as it is.
 */
public class Composer {

    public void flush() {
        LatinIME ime = LatinIME.instance;
        InputConnection connection = ime != null ? ime.getCurrentInputConnection() : null;
        if (connection != null) {
            connection.finishComposingText();
        }
    }
}
