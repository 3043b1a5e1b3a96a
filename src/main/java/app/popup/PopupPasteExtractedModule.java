package app.popup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import module.ModuleBase;

/**
 * Plain stand-in for the keyboard engine's paste-extracted-text popup (POPUP_PASTE_EXTRACTED), which the first commit does not hold:
 * BoardManager can open and close it, and it shows an empty board.
 */
public final class PopupPasteExtractedModule extends ModuleBase {
    @Override
    public View createView(ViewGroup parent) {
        return new FrameLayout(parent.getContext());
    }
}
