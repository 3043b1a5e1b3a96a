/*
 * Shared click handler that prepares the action and then opens the layout board. Unlike the
 * clipboard handler, it has no blocked check and logs nothing.
 */
package app.toolbar;

import action.ActionHelper;

import android.view.View;

import app.keyboard.board.KeyboardFeature;
import app.util.BoardManager;

public final class LayoutClickListener implements View.OnClickListener {

    public final static LayoutClickListener instance = new LayoutClickListener();

    @Override
    public final void onClick(View view) {
        ActionHelper.prepareAction();

        BoardManager.showBoard(KeyboardFeature.BOARD_LAYOUT, null);
    }
}
