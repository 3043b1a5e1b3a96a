package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

/** This app's keyboard as the user sets it up in the system's settings. */
public final class Keyboards {

    private Keyboards() {
    }

    /** Enables this app's keyboard and makes it the chosen one; returns its id. */
    public static String setUp(Context context) {
        String pkg = context.getPackageName();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(List.of(new InputMethodInfo(pkg, "com.android.inputmethod.latin.LatinIME", "Keyboard", null)));
        String ime = pkg + "/com.android.inputmethod.latin.LatinIME";
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime);
        return ime;
    }
}
