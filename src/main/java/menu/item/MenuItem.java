package menu.item;

import app.keyboard.board.KeyboardFeature;
import app.util.BoardManager;

/**
 * One entry of the keyboard menu board: a title and the board it opens.
 */
public final class MenuItem {
    public final String title;
    public final KeyboardFeature feature;

    public MenuItem(String title, KeyboardFeature feature) {
        this.title = title;
        this.feature = feature;
    }

    public String getTitle() {
        return title;
    }

    /** Closes the menu and opens this item's board. */
    public void onClick() {
        BoardManager.closeModule(KeyboardFeature.BOARD_MENU);
        BoardManager.showBoard(feature, null);
    }

    /** Called for each item when the menu board hides; the items hold nothing to clean up. */
    public void onDismiss() {
    }
}
