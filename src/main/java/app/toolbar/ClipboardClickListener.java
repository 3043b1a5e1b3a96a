/*
 * Shared click handler that opens the clipboard board through BoardManager and logs a toolbar
 * clipboard click. It does nothing at all while AppConfig.blocked is set.
 */
package app.toolbar;

import action.ActionHelper;

import android.view.View;

import app.keyboard.board.KeyboardFeature;
import app.util.BoardManager;

import app.context.AppContextHolder;

import com.bralerix.event.app.EventLogger;

import config.AppConfig;

public final class ClipboardClickListener implements View.OnClickListener {

    /**
     * A single instance serves every ClipboardEntry, since the listener keeps no per-entry state.
     */
    public final static ClipboardClickListener instance = new ClipboardClickListener();

    @Override
    public final void onClick(View view) {
        if (AppConfig.blocked) {
            return;
        }

        ActionHelper.prepareAction();

        BoardManager.showBoard(KeyboardFeature.BOARD_CLIPBOARD, null);
        AppContextHolder.getInstance().getContext();
        EventLogger.log("toolbar", "clipboard", "click", null);
    }
}
