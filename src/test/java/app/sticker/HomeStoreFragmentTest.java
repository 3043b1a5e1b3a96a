/*
 * Checks the home store's two pages against the test content server. The for-you page leaves out a
 * theme that is already installed, and the hot page, which gets no themes, shows its empty layout.
 * An empty pack file marks one theme as installed, and ThemeManager is refreshed to pick it up.
 * The @After step deletes that file and refreshes again, since ThemeManager is a shared instance
 * that outlives the test.
 */
package app.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Waits.waitFor;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.data.remote.ContentServerHolder;
import app.foryou.ForyouThemeFragment;
import app.hot.HotThemeFragment;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.store.foryou.model.ForyouThumb;
import com.ikeyboard.theme.simple.chat.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import theme.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class HomeStoreFragmentTest {

    /**
     * Returns the child fragment whose class is exactly type; a subclass does not match. Fails the
     * test, naming the class, when none is found.
     */
    private static <T> T page(HomeStoreFragment store, Class<T> type) {
        for (Fragment fragment : store.getChildFragmentManager().getFragments()) {
            if (fragment.getClass() == type) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getName());
    }

    @After
    public void dropPack() {
        // Removes the pack file the test created and refreshes ThemeManager, so later tests do not
        // see the theme as installed.
        PackThemeDownloadService.getPackFile(RuntimeEnvironment.getApplication(), "com.bralerix.theme.kb_theme_2").delete();
        ThemeManager.Holder.INSTANCE.refresh();
    }

    @Test
    public void forYouListsServerThemesLessInstalledOnesAndAnEmptyPageShowsItsEmptyLayout() throws Exception {
        ContentServerHolder.INSTANCE.getServer();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File pack = PackThemeDownloadService.getPackFile(activity, "com.bralerix.theme.kb_theme_2");
        pack.getParentFile().mkdirs();
        // An empty file at the pack's path is enough for ThemeManager to count the theme as
        // installed after refresh.
        assertTrue(pack.createNewFile());
        ThemeManager.Holder.INSTANCE.refresh();

        HomeStoreFragment store = new HomeStoreFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, store).commitNow();
        View root = activity.getWindow().getDecorView();
        // Gives the decor view an exact 1080 × 1920 size so the store's pager lays out and creates
        // its child pages.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
        ForyouThemeFragment forYou = page(store, ForyouThemeFragment.class);
        // waitFor returns whether the condition came true, and that result is asserted.
        assertTrue(waitFor(() -> forYou.adapter.getItemCount() > 0));
        // The server's for-you page holds six themes; the downloaded kb_theme_2 is left out.
        assertEquals(5, forYou.adapter.getItemCount());
        for (Object tile : forYou.adapter.themes) {
            assertTrue(!"com.bralerix.theme.kb_theme_2".equals(((ForyouThumb) tile).getPackageName()));
        }

        // The server has no hot themes: that page shows its empty layout.
        HotThemeFragment hot = page(store, HotThemeFragment.class);
        View empty = hot.getView().findViewById(R.id.empty_title);
        // Waits for the empty title's parent, the empty layout, to become visible, since the hot
        // page's data arrives asynchronously.
        assertTrue(waitFor(() -> ((View) empty.getParent()).getVisibility() == View.VISIBLE));
        assertEquals(activity.getString(R.string.empty_data), ((TextView) empty).getText().toString());
        assertEquals(View.GONE, hot.getView().findViewById(R.id.contentContainer).getVisibility());
    }
}
