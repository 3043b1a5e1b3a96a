/*
 * Checks the save state of a DIY theme and how custom themes are stored. A view model for an
 * unsaved theme starts in PURCHASE and one for a saved theme in APPLY. Two managers persisting in
 * turn leave both themes in shared preferences.
 */
package themesave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bralerix.model.CustomTheme2;
import com.bralerix.plugin.manager.App;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import theme.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class DiyThemeSaveTest {

    /**
     * timeStamp also forms the name, so each theme can be told apart by it in the stored JSON.
     */
    private static CustomTheme2 theme(long timeStamp) {
        CustomTheme2 theme = new CustomTheme2();
        theme.timeStamp = timeStamp;
        theme.name = "diy" + timeStamp;
        return theme;
    }

    @Test
    public void unsavedThemeStaysLockedUntilSaved() {
        assertEquals(ThemeSaveState.PURCHASE, new DiyThemeSaveViewModel(theme(1)).getStatus().getValue());
        CustomTheme2 saved = theme(2);
        saved.isSaved = true;
        assertEquals(ThemeSaveState.APPLY, new DiyThemeSaveViewModel(saved).getStatus().getValue());
    }

    @Test
    public void persistedThemesAreKeptBySaveInAFreshManager() {
        ThemeManager first = new ThemeManager();
        first.saveCustomTheme(theme(10));
        first.persistCustomThemes();
        // The check below needs both 10 and 20, so persisting from this new manager must keep what
        // the first one stored.
        ThemeManager second = new ThemeManager();
        second.saveCustomTheme(theme(20));
        second.persistCustomThemes();
        // Mode 0 is MODE_PRIVATE; a missing key gives "", which fails the contains check below.
        String stored = App.getContext().getSharedPreferences("theme_manager", 0).getString("custom_themes", "");
        // The stored text is the failure message, so a failed check prints what was saved.
        assertTrue(stored, stored.contains("\"timeStamp\":10") && stored.contains("\"timeStamp\":20"));
    }
}
