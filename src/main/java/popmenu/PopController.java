package popmenu;

import android.view.View;

import com.bralerix.menu.view.pop.PopViewGroup;

/**
 * Shows one pop view inside a board's PopViewGroup and takes it out again.
 */
public class PopController {
    public View popView;

    public void dismiss(PopViewGroup container) {
        if (popView != null) {
            container.removeView(popView);
            popView = null;
        }
    }
}
