/*
 * Checks the keyboard setup checks against two inputs: the enabled input method list and the
 * secure default-input-method setting. Setup stays needed while this app's LatinIME is only
 * enabled and another input method is the default. It is no longer needed once this keyboard is
 * the default.
 */
package permission;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import androidx.test.core.app.ApplicationProvider;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionCheckerTest {

    @Test
    public void setupIsNeededUntilThisKeyboardIsEnabledAndSelected() {
        Context context = ApplicationProvider.getApplicationContext();
        String pkg = context.getPackageName();
        // Written into DEFAULT_INPUT_METHOD below, in the package/class form that setting uses.
        String ime = pkg + "/com.android.inputmethod.latin.LatinIME";
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isGranted already holds before any input method is enabled or chosen here.
        assertTrue(PermissionChecker.isGranted(context));

        InputMethodInfo info = new InputMethodInfo(pkg, "com.android.inputmethod.latin.LatinIME", "Keyboard", null);
        shadowOf(imm).setEnabledInputMethodInfoList(List.of(info));
        // The keyboard is enabled but not selected: another package's input method is the default,
        // so isEnabled holds and needsSetup still does.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.other/.Ime");
        assertTrue(PermissionChecker.isEnabled(context));
        assertTrue(PermissionChecker.needsSetup(context));

        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime);
        // With this keyboard's own id as the default, isSetupRequired turns false.
        assertFalse(PermissionChecker.isSetupRequired(context));
    }
}
