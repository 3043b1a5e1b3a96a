/*
 * Deferred task posted by BoardThemeModule.createView. It opens the theme popup in the module's
 * pop container with the given title, provided the module is still showing when it runs.
 */
package app.boardmenu;

import android.content.Context;

import com.bralerix.menu.view.pop.PopViewGroup;

public final class DelayedPopupRunnable implements Runnable {

    public final BoardThemeModule module;

    public final Context context;

    public final String title;

    public DelayedPopupRunnable(BoardThemeModule boardThemeModule, Context context, String str) {
        this.module = boardThemeModule;
        this.context = context;
        this.title = str;
    }

    @Override
    public final void run() {
        // Both checks happen at run time, so a hide in the meantime or a missing container skips
        // the popup.
        if (this.module.isShowing) {
            BoardThemeModule boardThemeModule = this.module;
            PopViewGroup popViewGroup = boardThemeModule.popContainer;
            if (popViewGroup != null) {
                boardThemeModule.popController.show(this.context, popViewGroup, this.title);
            }
        }
    }
}
