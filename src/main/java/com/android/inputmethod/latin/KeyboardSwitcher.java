package com.android.inputmethod.latin;

import app.boardmenu.BoardView;
import app.keyboard.board.KeyboardFeature;
import app.util.BoardManager;
import theme.KeyboardSettingsInfo;
import theme.ThemeManager;

/**
 * Stand-in for the keyboard engine's switcher, which the first commit does not hold: reload lays
 * the input board's key area out again after a theme or layout change, and the running keyboard
 * takes the applied theme's background and binds its toolbar entries again (their theme colours).
 */
public final class KeyboardSwitcher {
    public void reload() {
        BoardView board = (BoardView) BoardManager.getBoard(KeyboardFeature.BOARD_INPUT);
        if (board != null) {
            board.refresh();
        }
        KeyboardSettingsInfo theme = ThemeManager.Holder.INSTANCE.settingsInfo;
        if (LatinIME.instance != null && LatinIME.instance.rootView != null && theme != null) {
            LatinIME.instance.rootView.setBackground(theme.getBackgroundDrawable());
            LatinIME.instance.rootView.rebindEntries();
        }
    }
}
