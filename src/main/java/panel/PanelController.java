package panel;

import app.boardmenu.BoardView;
import app.keyboard.board.KeyboardFeature;
import app.util.BoardManager;

/**
 * The suggestion panel of the input board.
 */
public final class PanelController {
    private static final PanelController INSTANCE = new PanelController();

    public static PanelController getInstance() {
        return INSTANCE;
    }

    /** Dismisses the input board's suggestion panel, if the input board is open. */
    public void hide() {
        BoardView board = (BoardView) BoardManager.getBoard(KeyboardFeature.BOARD_INPUT);
        if (board != null) {
            board.panel.dismiss();
        }
    }
}
