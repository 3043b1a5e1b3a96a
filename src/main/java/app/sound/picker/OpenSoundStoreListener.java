/*
 * Click handler that leaves the keyboard for the sound store. It hides the input method window and
 * records a board-menu feature use. It then builds an entry-activity intent for "keyboard_sound",
 * adds two flags and the from_third_sound extra, and starts it from the application context.
 */
package app.sound.picker;

import android.content.Intent;
import android.view.View;

import app.util.BoardManager;
import com.android.inputmethod.latin.LatinIME;
import com.bralerix.ui.entry.EntryActivity;
import app.keyboard.board.KeyboardFeature;
import app.context.AppContextHolder;

public final class OpenSoundStoreListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View view) {
        LatinIME.instance.hideWindow();
        BoardManager.recordFeature(KeyboardFeature.BOARD_MENU);
        Intent intent = EntryActivity.createIntent(AppContextHolder.getInstance().getContext(), "keyboard_sound");
        intent.addFlags(0x04000000);
        intent.addFlags(0x10000000);
        intent.putExtra("from_third_sound", true);
        AppContextHolder.getInstance().getContext().startActivity(intent);
    }
}
