/*
 * Keeps one lazily created shared manager that holds the popup currently on screen. show dismisses
 * the current popup, then reuses the last dismissed one if it is still reachable and of the
 * requested class, otherwise creates a new instance reflectively, and attaches it to the board's
 * popup container. The last dismissed popup is held only weakly, so it may be collected between
 * shows and then rebuilt.
 */
package popup;

import app.util.BoardManager;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import model.PopupData;
import app.common.ErrorReporter;

public final class KeyboardPopManager {
    public static volatile KeyboardPopManager INSTANCE;

    public KeyboardPop current;
    public WeakReference<KeyboardPop> previousPop;

    public static KeyboardPopManager getInstance() {
        if (INSTANCE == null) {
            synchronized (KeyboardPopManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new KeyboardPopManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * show a new pop, and replace the current one
     *
     * @param pop   {@link PermissionPop}, etc
     * @param datas data
     */
    public void show(Class pop, @Nullable PopupData datas) {
        // show and dismissCurrent both lock on the class object, so a show cannot interleave with
        // another show or a dismissal.
        synchronized (KeyboardPopManager.class) {
            dismissCurrent();

            Object obj;
            if ((previousPop != null) && (previousPop.get() != null)
                    && (previousPop.get().getClass() == pop)) {
                obj = previousPop.get();
            } else {
                try {
                    // Needs a public no-argument constructor; a failed instantiation is reported
                    // and leaves no popup current.
                    obj = pop.newInstance();
                } catch (Exception e) {
                    ErrorReporter.report(e);
                    return;
                }
            }

            if (!(obj instanceof KeyboardPop)) {
                throw new RuntimeException("class must be KeyboardPop");
            }
            current = (KeyboardPop) obj;
            current.onPause();
            current.attach(BoardManager.getPopupContainer(), datas);
        }
    }

    public void dismissCurrent() {
        synchronized (KeyboardPopManager.class) {
            if (current != null) {
                current.dismiss();
                previousPop = new WeakReference<>(current);
                current = null;
            }
        }
    }

    public boolean isShowing() {
        return current != null && current.isShowing();
    }

}
