package app.popup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import module.ModuleBase;

/**
 * Plain stand-in for the keyboard engine's policy popup (POPUP_POLICY), which the first commit does not hold:
 * BoardManager can open and close it, and it shows an empty board.
 */
public final class PopupPolicyModule extends ModuleBase {
    @Override
    public View createView(ViewGroup parent) {
        return new FrameLayout(parent.getContext());
    }
}
