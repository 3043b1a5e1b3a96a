/*
 * Hides the soft keyboard through the input method manager held by LatinIME.instance, and does
 * nothing while no IME instance exists.
 */
package app.toolbar;

import android.view.View;

import com.android.inputmethod.latin.LatinIME;

public final class HideKeyboardClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        LatinIME latinIME = LatinIME.instance;

        if (latinIME == null) return;

        latinIME.inputMethodManager.hideSoftInput(0, null);
    }
}
