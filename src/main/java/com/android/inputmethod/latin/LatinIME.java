package com.android.inputmethod.latin;

import android.inputmethodservice.InputMethodService;
import android.os.ResultReceiver;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;

import org.greenrobot.eventbus.EventBus;

import app.keyboard.board.KeyboardFeature;
import app.util.BoardManager;
import event.EventMsg;
import input.InputState;
import keysound.KeySoundManager;
import popup.KeyboardPopManager;
import theme.KeyboardSettingsInfo;
import theme.ThemeManager;

/**
 * This app's keyboard service. The running instance is reachable under two names (instance,
 * sInstance) by the toolbar entries, boards and pops that live in the same process. Its input view
 * is an InputRootView drawn in the applied theme; its key area plays the stored key sound.
 */
public class LatinIME extends InputMethodService {
    public static LatinIME instance;
    public static LatinIME sInstance;
    /** Reloads the keys after a theme or layout change. */
    public final KeyboardSwitcher keyboardSwitcher = new KeyboardSwitcher();

    /** What the toolbar's hide entry calls to hide the keyboard. */
    public final SelfInputMethod inputMethodManager = new SelfInputMethod();
    public InputRootView rootView;
    /** What the keyboard is typing in (composing, suggesting, ...). */
    public final InputState inputState = new InputState();

    @Override
    public void onCreate() {
        super.onCreate();
        setInstance(this);
        ThemeManager themeManager = ThemeManager.Holder.INSTANCE;
        themeManager.setTheme(themeManager.getCurrentThemeInfo(this));
        KeySoundManager.getInstance().reload();
    }

    /**
     * Hides the keyboard as an input method may: it asks the system to hide it and hides its window
     * (the system refuses an input method's call of its own InputMethod.hideSoftInput from Android
     * 11 on).
     */
    public final class SelfInputMethod {
        public void hideSoftInput(int flags, ResultReceiver resultReceiver) {
            requestHideSelf(flags);
            hideWindow();
        }
    }

    @Override
    public View onCreateInputView() {
        rootView = new InputRootView(this);
        return rootView;
    }

    /**
     * Shows the input board, takes a theme applied while the keyboard was away (the try-out's Apply
     * only selects it), binds the toolbar entries and tells them of the editor (event 13).
     */
    @Override
    public void onStartInputView(EditorInfo editorInfo, boolean restarting) {
        super.onStartInputView(editorInfo, restarting);
        BoardManager.showBoard(KeyboardFeature.BOARD_INPUT);
        ThemeManager themeManager = ThemeManager.Holder.INSTANCE;
        KeyboardSettingsInfo drawn = themeManager.settingsInfo;
        // The applied theme is looked up (a pack is read from its file) only when the drawn one isn't it.
        if (drawn == null || !themeManager.isApplied(drawn.packageName)) {
            KeyboardSettingsInfo applied = themeManager.getCurrentThemeInfo(this);
            if (themeManager.isApplied(applied.packageName)) {
                themeManager.setTheme(applied);
                keyboardSwitcher.reload();
            }
        }
        if (rootView != null) {
            rootView.bindEntries();
        }
        EventBus.getDefault().post(new EventMsg(13, editorInfo));
    }

    /** Unbinds the entries, dismisses the pop and closes the boards. */
    @Override
    public void onFinishInputView(boolean finishingInput) {
        if (rootView != null) {
            rootView.unbindEntries();
        }
        KeyboardPopManager.getInstance().dismissCurrent();
        closeBoards();
        super.onFinishInputView(finishingInput);
    }

    private static void closeBoards() {
        for (KeyboardFeature feature : KeyboardFeature.values()) {
            BoardManager.closeBoard(feature);
        }
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            closeBoards();
            setInstance(null);
        }
        super.onDestroy();
    }

    private static void setInstance(LatinIME ime) {
        instance = ime;
        sInstance = ime;
    }
}
