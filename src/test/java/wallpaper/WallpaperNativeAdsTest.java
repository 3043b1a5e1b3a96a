/*
 * Walks the wallpaper screens with test fill on and waits at each screen for its native placement
 * to load. The screens are the grid, the detail page and its set-as sheet, the result page and the
 * second page of the My tab. Every wait uses waitFor, which idles the main looper with short real
 * sleeps until the condition holds or about 30 s pass. Screens are opened through helpers on
 * WallpaperUnlockTest.
 */
package wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Waits.waitFor;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adcore.AdInstance;
import ads.SetWallpaperAdPlacements;
import ads.NativeAdManager;
import adscene.AdScenes;
import app.binding.MyFragmentBinding;
import app.binding.WallpaperPreviewBinding;
import app.wallpaper.preview.WallpaperPreviewFragment;
import app.wallpaper.result.ResultScrollListener;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.ui.main.MainActivity;
import com.bralerix.ui.result.WallpaperResultActivity;
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity;
import com.bralerix.ui.wallpaper.detail.WallpaperUnlockTest;
import com.google.android.gms.ads.MobileAds;
import com.ikeyboard.theme.simple.chat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import placements.AdPlacements;
import wallpaper.list.WallpaperListFragment;
import wallpaper.list.WallpaperScrollListener;
import wallpaper.manager.WallpaperManagerFragment;

/** With the test fill, the wallpaper screens' native placements load: grid rows, detail page, set-as sheet, result page, My Downloads. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperNativeAdsTest {
    /**
     * The title expected on the grid's ad row and on the detail page's ad frame.
     */
    private static final String AD_TITLE = "Ad ca-app-pub-3940256099942544/2247696110";

    @After
    public void noFill() {
        // Test fill and the scenes' ad instances are global, so both are reset for the tests that
        // follow.
        MobileAds.setTestFill(false);
        AdScenes.scenes.forEach(AdInstance::clear);
    }

    private static String title(ViewGroup frame) {
        return ((TextView) frame.findViewById(R.id.ad_title)).getText().toString();
    }

    @Test
    public void wallpaperScreensShowTheirAds() throws Exception {
        MobileAds.setTestFill(true);
        MainActivity main = WallpaperUnlockTest.start();
        WallpaperListFragment grid = WallpaperUnlockTest.grid(main);
        RecyclerView rows = WallpaperListFragment.requireBinding(grid).moreRV;
        // Calling the scroll listener with SCROLL_STATE_IDLE runs what the grid does when
        // scrolling stops, without a real scroll.
        new WallpaperScrollListener(grid).onScrollStateChanged(rows, RecyclerView.SCROLL_STATE_IDLE);
        assertTrue(waitFor(() -> grid.adapter.items.stream().anyMatch(i -> i instanceof NativeAdItem)));
        // measure(0, 0) uses UNSPECIFIED specs; the layout at 1080 by 1920 px then creates view
        // holders for the rows that fit, so the ad row's holder can be found.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // The position of the first ad item in the adapter's list is also the position its view
        // holder is bound at.
        int ad = grid.adapter.items.indexOf(grid.adapter.items.stream().filter(i -> i instanceof NativeAdItem).findFirst().get());
        assertEquals(AD_TITLE, title((ViewGroup) rows.findViewHolderForAdapterPosition(ad).itemView));

        WallpaperDetailNewActivity detail = WallpaperUnlockTest.open(main, grid, "wp_1");
        // The detail frame is checked right away, with no wait, once open returns.
        assertEquals(AD_TITLE, title(detail.getBinding().frameContainer));
        // A single-slot array lets the waiting lambda hand out the fragment it found.
        WallpaperPreviewFragment[] page = new WallpaperPreviewFragment[1];
        assertTrue(waitFor(() -> {
            page[0] = (WallpaperPreviewFragment) detail.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof WallpaperPreviewFragment).findFirst().orElse(null);
            // The fragment alone is not enough: its view model's wallpaper must be set, since the
            // set-as button and the result intent both use it.
            return page[0] != null && page[0].getDetailViewModel().wallpaper != null;
        }));
        ((WallpaperPreviewBinding) page[0].binding).setupIcon.performClick();
        // The click shows a fragment tagged "set_as"; its ad unit is then awaited on its own.
        assertTrue(waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("set_as") != null));
        assertTrue(waitFor(SetWallpaperAdPlacements.setWallpaperAdUnit::isLoaded));

        WallpaperResultActivity result = Robolectric.buildActivity(WallpaperResultActivity.class,
                new Intent(main, WallpaperResultActivity.class).putExtra("wallpaper", page[0].getDetailViewModel().wallpaper)).setup().get();
        RecyclerView list = result.getBinding().recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The first idle call comes before the ad manager has loaded; the list is checked only
        // after a second idle call that follows the load.
        new ResultScrollListener(result).onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        assertTrue(waitFor(NativeAdManager.instance::isLoaded));
        new ResultScrollListener(result).onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        assertTrue(result.items.stream().anyMatch(i -> i instanceof NativeAdItem));

        // Tab 3 holds myFragment; its binding and its pages appear after the switch, so both are
        // awaited.
        main.selectTab(3, false);
        assertTrue(waitFor(() -> main.myFragment.binding != null && main.myFragment.fragments.size() > 1));
        ((MyFragmentBinding) main.myFragment.binding).viewPager.setCurrentItem(1, false);
        // Page 1 is the wallpaper manager; once its view exists, its own placement is awaited.
        assertTrue(waitFor(() -> ((WallpaperManagerFragment) main.myFragment.fragments.get(1)).getView() != null));
        assertTrue(waitFor(AdPlacements.wallpaperManager::isLoaded));
    }
}
