package app.floating;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import module.ModuleBase;

/**
 * Plain stand-in for the keyboard engine's floating clipboard-clear button (FLOAT_CLIPBOARD_CLEAR), which the first commit does not hold:
 * BoardManager can open and close it, and it shows an empty board.
 */
public final class FloatClipboardClear extends ModuleBase {
    @Override
    public View createView(ViewGroup parent) {
        return new FrameLayout(parent.getContext());
    }
}
