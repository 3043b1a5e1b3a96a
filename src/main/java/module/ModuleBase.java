package module;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A board or popup of the keyboard. BoardManager creates it from KeyboardFeature.targetClass, then
 * calls init, createView (once), show, and later hide and release.
 */
public abstract class ModuleBase {
    private boolean shown;

    public int getPriority() {
        return 0;
    }

    public void init(Intent intent) {
    }

    public abstract View createView(ViewGroup parent);

    public void show() {
        shown = true;
    }

    public boolean isShown() {
        return shown;
    }

    public void hide() {
        shown = false;
    }

    public void release() {
    }
}
