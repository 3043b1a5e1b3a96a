package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;

import java.util.EnumMap;
import java.util.Map;

import ad.loader.SettingsStore;
import app.boardmenu.BoardView;
import app.context.AppContextHolder;
import app.keyboard.board.KeyboardFeature;
import module.ModuleBase;
import module.NewIntentModuleBase;

/**
 * Opens and closes the keyboard's boards. Each KeyboardFeature names its module class; the module
 * is built on first show (init, then createView into the board container), kept while open, and
 * released when its board is closed. Pops go into a second container laid over the boards.
 */
public final class BoardManager {
    private static final EnumMap<KeyboardFeature, ModuleBase> modules = new EnumMap<>(KeyboardFeature.class);
    private static final EnumMap<KeyboardFeature, View> views = new EnumMap<>(KeyboardFeature.class);
    private static FrameLayout container;
    private static FrameLayout popupContainer;
    /** The feature the user last came from, so a screen opened from the keyboard can return to it. */
    public static KeyboardFeature lastFeature;

    private BoardManager() {
    }

    /** The running keyboard service, or the application while no keyboard runs. */
    public static Context getContext() {
        LatinIME ime = LatinIME.instance;
        return ime != null ? ime : AppContextHolder.getInstance().getContext();
    }

    /** The board container, made anew when the keyboard service it was made for is gone. */
    public static ViewGroup getContainer() {
        if (container == null || container.getContext() != getContext()) {
            container = new FrameLayout(getContext());
            popupContainer = null;
        }
        return container;
    }

    public static ViewGroup getPopupContainer() {
        ViewGroup parent = getContainer();
        if (popupContainer == null) {
            popupContainer = new FrameLayout(getContext());
            parent.addView(popupContainer, new FrameLayout.LayoutParams(-1, -1));
        }
        return popupContainer;
    }

    public static void showBoard(KeyboardFeature feature) {
        showBoard(feature, null);
    }

    /**
     * Shows the feature's module, building it on first use. A module that is already open gets the
     * intent through onNewIntent (NewIntentModuleBase) and is shown again.
     */
    public static void showBoard(KeyboardFeature feature, Intent intent) {
        ModuleBase module = modules.get(feature);
        if (module == null) {
            try {
                module = (ModuleBase) feature.targetClass.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot create " + feature.getClassName(), e);
            }
            modules.put(feature, module);
            module.init(intent);
            ViewGroup parent = getContainer();
            View view = module.createView(parent);
            if (view != null) {
                if (view.getParent() == null) {
                    // Boards go below the pop layer (index -1 appends when there is none yet).
                    parent.addView(view, popupContainer != null ? parent.indexOfChild(popupContainer) : -1);
                }
                views.put(feature, view);
            }
        } else if (module instanceof NewIntentModuleBase) {
            ((NewIntentModuleBase) module).onNewIntent(intent);
        }
        View view = views.get(feature);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        module.show();
    }

    public static void show(KeyboardFeature feature, Intent intent) {
        showBoard(feature, intent);
    }

    public static void open(KeyboardFeature feature) {
        showBoard(feature, null);
    }

    /** Hides the feature's module but keeps it for the next show. */
    public static void hide(KeyboardFeature feature) {
        ModuleBase module = modules.get(feature);
        if (module != null) {
            module.hide();
            View view = views.get(feature);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /** Hides and releases the feature's module and takes its view out of the container. */
    public static void closeModule(KeyboardFeature feature) {
        ModuleBase module = modules.remove(feature);
        View view = views.remove(feature);
        if (module != null) {
            module.hide();
            module.release();
        }
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void closeBoard(KeyboardFeature feature) {
        closeModule(feature);
    }

    /** The key view of the input board while it is open, else null. */
    public static KeyboardView getKeyboardView() {
        BoardView board = (BoardView) modules.get(KeyboardFeature.BOARD_INPUT);
        return board != null ? board.keyArea : null;
    }

    /** What lays the keys out again after a layout change: the input board (a new one while none is open). */
    public static BoardView getLayoutController() {
        BoardView board = (BoardView) modules.get(KeyboardFeature.BOARD_INPUT);
        return board != null ? board : new BoardView();
    }

    /** Split keys are offered on a tablet or in landscape. */
    public static boolean isSplitSupported() {
        return SettingsStore.isTabletMode()
                || getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** The feature's module while it is open, else null. */
    public static Object getBoard(KeyboardFeature feature) {
        return modules.get(feature);
    }

    /** True while a board other than the input board is shown. */
    public static boolean isBoardOpen() {
        for (Map.Entry<KeyboardFeature, ModuleBase> entry : modules.entrySet()) {
            if (entry.getKey() != KeyboardFeature.BOARD_INPUT && entry.getValue().isShown()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isKeyboardShown() {
        LatinIME ime = LatinIME.instance;
        return ime != null && ime.isInputViewShown();
    }

    public static void recordFeature(KeyboardFeature feature) {
        lastFeature = feature;
    }

    public static void showToast(int messageId) {
        Toast.makeText(getContext(), messageId, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(int messageId) {
        showToast(messageId);
    }
}
