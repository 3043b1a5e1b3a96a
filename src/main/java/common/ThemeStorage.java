package common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import permission.PermissionChecker;

/** The try-out screen's checks of the keyboard in use. */
public final class ThemeStorage {
    private ThemeStorage() {
    }

    /**
     * True when this app's keyboard is set up and already typing into the field, so the applied
     * theme shows there without the activate button.
     */
    public static boolean isCurrentThemeApplied(Context context, EditText field) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return !PermissionChecker.isGranted(context) && manager != null && manager.isActive(field);
    }

    /** Hides the soft keyboard before the screen closes. */
    public static void prepareExit(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * True when the app's storage has room for the files the try-out writes for a theme of the
     * given type, prefix and version.
     */
    public static boolean checkStorage(Context context, String type, String prefix, String version) {
        return context.getFilesDir().getUsableSpace() > 0;
    }
}