/*
 * Drives the real main activity on its wallpapers tab under Robolectric to check grid paging and
 * how the home pager handles a shrunk category list. The helpers advance the main looper, count
 * wallpaper rows, start the activity with the privacy flag set and find the home fragment. Each
 * test polls with them until the UI has data, then acts and asserts.
 */
package wallpaper.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.preference.PreferenceManager;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.data.remote.ContentServerHolder;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Tab 1's first grid (wp_hot, one page of four) pages to its end and keeps no loading row; its tabs reloaded fewer leave only their pages. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperGridPagingTest {

    /**
     * Advances the main looper in 50 ms slices with a 5 ms real sleep between them so other
     * threads can post results; for ms 120, t takes 0, 50 and 100, so three slices run.
     */
    private static void run(int ms) throws InterruptedException {
        for (int t = 0; t < ms; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    /**
     * Counts only WallpaperItem rows, so a LoadingItem or other row type is left out.
     */
    private static int wallpapers(WallpaperAdapter adapter) {
        int count = 0;
        for (Object item : adapter.items) {
            if (item instanceof WallpaperItem) count++;
        }
        return count;
    }

    /** The main screen on its wallpapers tab, the content server up and the privacy terms agreed. */
    private static MainActivity startOnWallpapers() {
        // From Java the Kotlin object's server property is read through INSTANCE.getServer(),
        // which initializes the holder before the activity starts.
        ContentServerHolder.INSTANCE.getServer();
        // commit() writes synchronously, so isAgree is stored before the activity is built.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
                .edit().putBoolean("isAgree", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(1, false);
        return main;
    }

    /** The wallpapers tab's home page, or null before it is added. */
    private static WallpaperHomeFragment homeOf(MainActivity main) {
        return (WallpaperHomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WallpaperHomeFragment).findFirst().orElse(null);
    }

    @Test
    public void nearEndScrollsPastTheLastPageLeaveNoLoadingRow() throws Exception {
        MainActivity main = startOnWallpapers();
        WallpaperListFragment grid = null;
        // Waits up to about 10 s of looper time for the first child page, tagged f0 as
        // FragmentStateAdapter tags item id 0, to show wallpapers; if none appears, grid stays
        // null and the assertion below throws.
        for (int t = 0; t < 10_000 && (grid == null || wallpapers(grid.adapter) == 0); t += 100) {
            run(100);
            WallpaperHomeFragment home = homeOf(main);
            if (home != null && home.isAdded()) {
                grid = (WallpaperListFragment) home.getChildFragmentManager().findFragmentByTag("f0");
            }
        }
        assertEquals(4, wallpapers(grid.adapter));

        // Each pass builds a new listener and calls onScrolled directly with dx 0 and dy 10, with
        // no real scrolling, then runs a second of looper time before checking that no LoadingItem
        // row is left.
        for (int scroll = 0; scroll < 3; scroll++) {
            new WallpaperScrollListener(grid).onScrolled(WallpaperListFragment.requireBinding(grid).moreRV, 0, 10);
            run(1000);
            assertFalse("scroll " + scroll, grid.adapter.items.contains(LoadingItem.INSTANCE));
        }
        assertEquals(4, wallpapers(grid.adapter));
    }

    @Test
    public void tabsReloadedFewerDropTheirPages() throws Exception {
        MainActivity main = startOnWallpapers();
        WallpaperHomeFragment home = null;
        // Waits for at least two pages so that there is a later page to move to.
        for (int t = 0; t < 10_000 && (home == null || home.homePagerAdapter.getItemCount() < 2); t += 100) {
            run(100);
            home = homeOf(main);
        }
        ViewPager2 pager = home.binding.viewPager;
        int last = home.homePagerAdapter.getItemCount() - 1;
        pager.setCurrentItem(last, false);
        run(100);
        pager.layout(0, 0, pager.getWidth(), pager.getHeight());
        assertEquals(last, pager.getCurrentItem());

        // Replaces the categories with a copy of the first one only, measures the pager exactly at
        // its old size, lays it out, and expects it to fall back to page 0.
        home.homePagerAdapter.setCategories(new ArrayList<>(home.homePagerAdapter.categories.subList(0, 1)));
        pager.measure(View.MeasureSpec.makeMeasureSpec(pager.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pager.getHeight(), View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, pager.getWidth(), pager.getHeight());
        run(100);
        assertEquals(0, pager.getCurrentItem());
    }
}
