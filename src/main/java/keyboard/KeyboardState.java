package keyboard;

import app.context.AppContextHolder;
import permission.PermissionChecker;

/** Whether this app's keyboard is enabled in the system's input method list. */
public final class KeyboardState {
    private KeyboardState() {
    }

    public static boolean isEnabled() {
        return PermissionChecker.isEnabled(AppContextHolder.getInstance().getContext());
    }
}
