package controller;

import com.android.inputmethod.latin.LatinIME;

/**
 * Holds whether the floating keyboard layout is on: the layout menu turns it on with
 * setMenuVisible(true) and off with false, and reads it through ThemeDownloadState.isDownloading().
 */
public final class ThemeMenuController {
    private static final ThemeMenuController INSTANCE = new ThemeMenuController();

    public boolean menuVisible;

    public static ThemeMenuController getInstance() {
        return INSTANCE;
    }

    /** Turns the floating layout on or off and reloads the keys when the keyboard runs. */
    public void setMenuVisible(boolean visible) {
        menuVisible = visible;
        if (LatinIME.instance != null) {
            LatinIME.instance.keyboardSwitcher.reload();
        }
    }
}
