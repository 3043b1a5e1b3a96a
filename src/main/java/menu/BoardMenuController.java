package menu;

import android.content.Context;
import android.view.ViewGroup;

import com.ikeyboard.theme.simple.chat.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.keyboard.board.KeyboardFeature;
import menu.item.MenuItem;
import tips.ConfigMenuTips;

/**
 * Builds the keyboard menu board and keeps a weak reference to the last menu view, so that
 * BoardMenuModule can reuse it while the items stay the same.
 */
public final class BoardMenuController {
    public ConfigMenuTips menuTips;
    public Reference<BoardMenuView> viewRef;
    public final ItemProvider itemProvider = new ItemProvider();

    public BoardMenuView createMenuView(Context context, ViewGroup parent) {
        BoardMenuView view = new BoardMenuView(context, itemProvider.loadItems(context));
        viewRef = new WeakReference<>(view);
        return view;
    }

    /** The menu's items: the boards that the menu opens. */
    public static final class ItemProvider {
        public List<MenuItem> loadItems(Context context) {
            List<MenuItem> items = new ArrayList<>();
            items.add(new MenuItem(context.getString(R.string.edit_tool_bar_theme), KeyboardFeature.BOARD_THEME));
            items.add(new MenuItem(context.getString(R.string.board_menu_layout), KeyboardFeature.BOARD_LAYOUT));
            items.add(new MenuItem(context.getString(R.string.board_menu_clipboard), KeyboardFeature.BOARD_CLIPBOARD));
            return items;
        }
    }
}
