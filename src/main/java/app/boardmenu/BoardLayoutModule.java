package app.boardmenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import com.ikeyboard.theme.simple.chat.R;

import app.theme.menu.LayoutMenuHolder;
import module.ModuleBase;

/**
 * The layout board (BOARD_LAYOUT): the layout menu. Each show builds a new LayoutMenuHolder, which
 * marks the current layout; a tap on it switches layout and hides the board.
 */
public final class BoardLayoutModule extends ModuleBase {
    public FrameLayout frame;
    public LayoutMenuHolder holder;

    @Override
    public View createView(ViewGroup parent) {
        frame = new FrameLayout(new ContextThemeWrapper(parent.getContext(), R.style.KBAppTheme));
        return frame;
    }

    @Override
    public void show() {
        super.show();
        frame.removeAllViews();
        View menu = LayoutInflater.from(frame.getContext()).inflate(R.layout.keyboard_layout_menu, frame, false);
        holder = new LayoutMenuHolder(frame.getContext(), menu);
        frame.addView(menu);
    }
}
