/*
 * Wraps the text in an ACTION_SEND intent of type text/plain and starts it through a chooser.
 */
package uiutils;

import android.content.Context;
import android.content.Intent;

/** Shares a text through the system's share sheet. */
public final class ShareUtils {
    private ShareUtils() {
    }

    public static void share(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // A null title lets the system show its default chooser title.
        context.startActivity(Intent.createChooser(send, null));
    }
}
