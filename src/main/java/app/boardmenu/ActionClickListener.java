/*
 * Click listener that picks one of three behaviours from the action code it was built with. Action
 * 0 closes the board theme module. Action 1 finishes a wallpaper detail activity. Any other code
 * works on a setup bottom sheet. The target is cast to the class each case expects, so the target
 * and action passed together must match.
 */
package app.boardmenu;

import app.keyboard.board.KeyboardFeature;
import app.util.BoardManager;
import ui.setup.SetupBottomSheetFragment;

import android.view.View;

import com.bralerix.ui.detail.WallpaperDetailActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    BoardManager.closeModule(KeyboardFeature.BOARD_THEME);
                    return;
                }
            case 1:
                {
                    WallpaperDetailActivity activity = (WallpaperDetailActivity) this.target;
                    activity.finish();
                    return;
                }
            // Codes other than 0 and 1 treat the target as a setup sheet. It records the step-two
            // result and dismisses only when setupValue is 2; otherwise the click does nothing.
            default:
                {
                    SetupBottomSheetFragment fragment = (SetupBottomSheetFragment) this.target;
                    if (fragment.setupValue == 2) {
                        fragment.resultCode = "result_step2";
                        fragment.dismiss();
                    }
                    return;
                }
        }
    }

    /**
     * The target comes before the action. For action 0 the target is never read.
     */
    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
