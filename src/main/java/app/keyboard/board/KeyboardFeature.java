/*
 * Binds each keyboard feature constant to the class that implements it, together with a group and
 * a priority number. getClassName gives that class's name as a string so callers can refer to it
 * by name.
 */
package app.keyboard.board;

import app.boardmenu.BoardClipboardModule;
import app.boardmenu.BoardEmojiModule;
import app.boardmenu.BoardLayoutModule;
import app.boardmenu.BoardMenuModule;
import app.boardmenu.BoardThemeModule;
import app.boardmenu.BoardView;
import app.boardmenu.WallpaperAdapter;
import app.zallerio.ZalleRioSelectorBar;
import app.extraboard.ExtraClipboardModule;
import app.floating.FloatClipboardClear;
import app.floating.FloatingEmoji;
import app.popup.KeyboardGuideModule;
import app.popup.PopupPasteExtractedModule;
import app.popup.PopupPolicyModule;

public enum KeyboardFeature {
    BOARD_INPUT(BoardView.class, 0, 0),
    BOARD_EMOJI(BoardEmojiModule.class, 0, 1),
    BOARD_MENU(BoardMenuModule.class, 0, 1),
    BOARD_LANGUAGE(WallpaperAdapter.class, 1, 1),
    BOARD_THEME(BoardThemeModule.class, 0, 1),
    EXTRA_COOL_FONT_SELECTOR_BAR(ZalleRioSelectorBar.class, 0, 2),
    EXTRA_CLIPBOARD(ExtraClipboardModule.class, 0, 2),
    POPUP_POLICY(PopupPolicyModule.class, 1, 3),
    POPUP_PASTE_EXTRACTED(PopupPasteExtractedModule.class, 1, 3),
    FLOAT_CLIPBOARD_CLEAR(FloatClipboardClear.class, 0, 4),
    KEYBOARD_GUIDE(KeyboardGuideModule.class, 0, 3),
    BOARD_LAYOUT(BoardLayoutModule.class, 0, 1),
    BOARD_CLIPBOARD(BoardClipboardModule.class, 0, 1),
    FLOATING_EMOJI(FloatingEmoji.class, 0, 4),
    ;
    /**
     * getClassName returns Class.getName, the binary name, so a nested class would appear with a
     * '$' separator.
     */
    public Class targetClass;
    /**
     * Across the declared constants, group is only 0 or 1 and priority runs from 0 to 4;
     * BOARD_INPUT is the only constant with priority 0.
     */
    public int group, priority;

    KeyboardFeature(Class targetClass, int group, int priority) {
        this.targetClass = targetClass;
        this.group = group;
        this.priority = priority;
    }

    public final String getClassName() {
        return this.targetClass.getName();
    }
}
