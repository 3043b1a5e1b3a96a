package permission;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * Whether the keyboard setup is still needed: true while this app's input method is not enabled
 * in the system, or enabled but not the selected (default) input method.
 */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    /** True when this package's input method is in the system's enabled list. */
    public static boolean isEnabled(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return false;
        }
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (TextUtils.equals(info.getPackageName(), context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** True when the system's default input method belongs to this package. */
    public static boolean isSelected(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        ComponentName component = id == null ? null : ComponentName.unflattenFromString(id);
        return component != null && TextUtils.equals(component.getPackageName(), context.getPackageName());
    }

    public static boolean isGranted(Context context) {
        return !isEnabled(context) || !isSelected(context);
    }

    public static boolean isSetupRequired(Context context) {
        return isGranted(context);
    }

    public static boolean needsSetup(Context context) {
        return isGranted(context);
    }

    public static boolean isNotUsingLeanKeyboardFollowSystemKeyboard(Context context) {
        return isGranted(context);
    }
}
