package app.boardmenu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;
import com.ikeyboard.theme.simple.chat.R;

import module.ModuleBase;

/**
 * Plain stand-in for the keyboard engine's input board (BOARD_INPUT), which the first commit does
 * not hold: a suggestion panel over the key area. The keys themselves are drawn by the engine.
 */
public final class BoardView extends ModuleBase {
    public final Panel panel = new Panel();
    public KeyboardView keyArea;
    /** True while the one-hand layout is applied. */
    public boolean oneHand;

    @Override
    public View createView(ViewGroup parent) {
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        panel.view = new FrameLayout(parent.getContext());
        keyArea = new KeyboardView(parent.getContext());
        root.addView(panel.view);
        root.addView(keyArea, new LinearLayout.LayoutParams(-1, parent.getResources().getDimensionPixelSize(R.dimen.keyboardHeight)));
        return root;
    }

    /** Lays the key area out again. */
    public void refresh() {
        if (keyArea != null) {
            keyArea.requestLayout();
        }
    }

    public void applyNormalLayout() {
        oneHand = false;
        refresh();
    }

    public void applyOneHandLayout() {
        oneHand = true;
        refresh();
    }

    /** The suggestion panel on top of the input board. */
    public static final class Panel {
        public View view;

        public void dismiss() {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
