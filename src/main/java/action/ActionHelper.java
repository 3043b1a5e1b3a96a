package action;

import app.keyboard.board.KeyboardFeature;
import app.util.BoardManager;

/**
 * Steps shared by the keyboard toolbar's actions.
 */
public final class ActionHelper {
    private ActionHelper() {
    }

    /** Closes the boards that are open over the input board, before an action opens its own. */
    public static void prepareAction() {
        for (KeyboardFeature feature : KeyboardFeature.values()) {
            if (feature != KeyboardFeature.BOARD_INPUT && BoardManager.getBoard(feature) != null) {
                BoardManager.closeModule(feature);
            }
        }
    }
}
