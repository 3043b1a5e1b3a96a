/*
 * Checks the downloaded themes page and the custom themes page, and deletes from each in edit
 * mode. A deleted pack's file is removed, and a deleted custom theme leaves the store's list.
 * Deleting the applied custom theme leaves a newly created keyboard service on the default theme.
 * The showAndDeleteFirst helper places a page, checks its titles, deletes the first row and
 * returns how many rows are left.
 */
package app.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.model.CustomTheme2;
import com.bralerix.service.PackThemeDownloadService;
import com.ikeyboard.theme.simple.chat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import defaulttheme.DefaultTheme;
import testsupport.ThemePacks;
import theme.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class ThemeAndDiyPagesTest {

    /** Shows the page, checks its rows' titles, deletes the first row in edit mode and returns the rows left. */
    private static int showAndDeleteFirst(AppCompatActivity host, DownloadListPageFragment<?> page, String... titles) {
        // Replaces whatever page was shown before, so each call works on a new instance that reads
        // the state the earlier deletions left.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.requireView().findViewById(R.id.contentContainer);
        // Titles are checked by row position, so the order given must match the page's order.
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        // Edit mode shows the delete icons, and the looper is drained so they are bound before row
        // 0 is clicked.
        page.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildCount();
    }

    @Test
    public void themePageListsDownloadedPacksAndDiyPageCustomThemesAndEditDeletes() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Each download returns the pack's package name, which getPackFile later uses to find its
        // file.
        String neon = ThemePacks.download(host, "kb_theme_1");
        String ocean = ThemePacks.download(host, "kb_theme_2");
        CustomTheme2 custom = new CustomTheme2();
        custom.name = "My blue";
        custom.timeStamp = 42;
        ThemeManager.Holder.INSTANCE.saveCustomTheme(custom);
        // Persisting writes the custom theme, so the custom themes page can list it.
        ThemeManager.Holder.INSTANCE.persistCustomThemes();

        // The packs are listed by their names; deleting Neon's row deletes Neon's pack only.
        assertEquals(1, showAndDeleteFirst(host, new ThemeFragment(), "Neon", "Ocean"));
        // Only Neon's pack file is removed; Ocean's stays, and a new theme page then lists only
        // Ocean.
        assertEquals(false, PackThemeDownloadService.getPackFile(host, neon).exists());
        assertEquals(true, PackThemeDownloadService.getPackFile(host, ocean).exists());
        assertEquals(0, showAndDeleteFirst(host, new ThemeFragment(), "Ocean"));
        assertEquals(0, showAndDeleteFirst(host, new DiyFragment(), "My blue"));
        // Deleting the only custom theme leaves the ThemeManager list empty.
        assertEquals(0, ThemeManager.Holder.INSTANCE.getCustomThemes().size());
    }

    @Test
    public void deletingTheAppliedDiyThemeLeavesANewKeyboardOnTheDefault() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CustomTheme2 custom = new CustomTheme2();
        custom.name = "My green";
        custom.timeStamp = 43;
        ThemeManager themes = ThemeManager.Holder.INSTANCE;
        // Saves the custom theme and applies it, so the deletion below removes the theme currently
        // in use.
        themes.applyTheme(themes.saveCustomTheme(custom));
        themes.persistCustomThemes();

        assertEquals(0, showAndDeleteFirst(host, new DiyFragment(), "My green"));
        // Creates and destroys the keyboard service, which then has to pick a theme without the
        // deleted custom theme; the manager's settings theme is then DefaultTheme.
        Robolectric.buildService(LatinIME.class).create().destroy();
        assertTrue(themes.settingsInfo instanceof DefaultTheme);
    }
}
