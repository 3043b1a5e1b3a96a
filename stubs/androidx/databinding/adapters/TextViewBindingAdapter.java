/*
 * Stand-in for the data-binding adapters (androidx.databinding:databinding-adapters), which no registry here serves.
 */
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text unless it already shows the same characters, so a rebind keeps the cursor and selection. */
    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
