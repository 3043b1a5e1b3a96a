/*
 * Input filter that rejects an insertion made of exactly one space or one newline by returning an
 * empty string. Every other insertion is kept by returning null.
 */
package app.ui.listeners;

import android.text.InputFilter;
import android.text.Spanned;

public final class WhitespaceInputFilter implements InputFilter {

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only the whole inserted text is compared, so pasting a b, or typing two spaces at once,
        // passes unchanged.
        if (source.toString().equals(" ") || source.toString().contentEquals("\n")) {
            return "";
        } else {
            return null;
        }
    }
}
