/*
 * The three static helpers form a reusable path into the wallpaper detail screen. start() records
 * agreement, clears the ad manager's initialized flag, runs its suspend init to completion and
 * builds the main activity. grid() switches to tab 1, waits for the first list fragment to hold
 * wallpaper items and lays its list out. open() finds the row for a key, taps it and builds the
 * detail activity from the intent it started. The @After step turns test fill off again, because
 * MobileAds keeps that setting statically across tests.
 */
package com.bralerix.ui.wallpaper.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Waits.runFor;
import static testsupport.Waits.waitFor;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import ads.AdManager;
import app.binding.WallpaperPreviewBinding;
import app.data.remote.ContentServerHolder;
import app.wallpaper.preview.WallpaperPreviewFragment;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.ui.main.MainActivity;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.ShownAds;
import wallpaper.list.WallpaperHomeFragment;
import wallpaper.list.WallpaperListFragment;
import xh.FinishAdUnit;
import xh.OnEnterAdUnit;

/**
 * Tab 1 › a locked wallpaper › Unlock: no fill leaves it locked; the test fill's rewarded interstitial unlocks it and set-as follows.
 * With the test fill each detail opens and closes with its interstitials.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperUnlockTest {

    @After
    public void noFill() {
        MobileAds.setTestFill(false);
    }

    /** The app's start as the splash does it: agreed, the ad placements loaded from the config, the main screen. */
    public static MainActivity start() throws InterruptedException {
        ContentServerHolder.INSTANCE.getServer();
        // commit writes synchronously, so the flag is stored before the main activity is built.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
                .edit().putBoolean("isAgree", true).commit();
        // The flag is static; clearing it makes init run again in every test rather than only in
        // the first.
        AdManager.initialized = false;
        // runBlocking waits for the suspend function; from Java the lambda receives the scope and
        // the continuation, and the continuation is passed on as init's last argument.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> AdManager.INSTANCE.init(ApplicationProvider.getApplicationContext(), cont));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Tab 1's first grid once its wallpapers are in, laid out. */
    public static WallpaperListFragment grid(MainActivity main) throws InterruptedException {
        main.selectTab(1, false);
        // A one-slot array, because the lambda may only capture effectively final locals but must
        // hand the fragment back.
        WallpaperListFragment[] grid = new WallpaperListFragment[1];
        assertTrue(waitFor(() -> {
            Fragment home = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof WallpaperHomeFragment).findFirst().orElse(null);
            // Gives null while the home fragment is absent or not yet added, so waitFor keeps
            // polling.
            grid[0] = home == null || !home.isAdded() ? null
                    : (WallpaperListFragment) home.getChildFragmentManager().findFragmentByTag("f0");
            // The list may hold entries that are not WallpaperItem, so the grid counts as loaded
            // only once at least one wallpaper is in.
            return grid[0] != null && grid[0].adapter.items.stream().anyMatch(i -> i instanceof WallpaperItem);
        }));
        RecyclerView list = WallpaperListFragment.requireBinding(grid[0]).moreRV;
        // measure(0, 0) is an unspecified spec on both axes; the layout to 1080 x 1920 then
        // creates view holders for the visible rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return grid[0];
    }

    /** Taps the grid's row of wallpaper key and opens the detail screen it starts. */
    public static WallpaperDetailNewActivity open(MainActivity main, WallpaperListFragment grid, String key) {
        // Linear scan for the key; if no row matches, get throws IndexOutOfBoundsException once
        // the scan passes the end.
        int at = 0;
        while (!(grid.adapter.items.get(at) instanceof WallpaperItem
                && key.equals(((WallpaperItem) grid.adapter.items.get(at)).getWallpaper().getKey()))) {
            at++;
        }
        // The row must lie within the laid-out area, or findViewHolderForAdapterPosition returns
        // null.
        WallpaperListFragment.requireBinding(grid).moreRV.findViewHolderForAdapterPosition(at).itemView.performClick();
        // The tap only records the intent, so the detail activity is built by hand from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(WallpaperDetailNewActivity.class, intent).setup().get();
    }

    @Test
    public void unlockNeedsTheRewardThenSetAsFollows() throws Exception {
        MainActivity main = start();
        WallpaperDetailNewActivity detail = open(main, grid(main), "wp_2");
        WallpaperPreviewFragment[] page = new WallpaperPreviewFragment[1];
        assertTrue(waitFor(() -> {
            page[0] = (WallpaperPreviewFragment) detail.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof WallpaperPreviewFragment).findFirst().orElse(null);
            // Ready once the preview fragment exists and its view model has reported a setup
            // state.
            return page[0] != null && page[0].getDetailViewModel().setupStateLiveData.getValue() != null;
        }));
        WallpaperPreviewBinding views = (WallpaperPreviewBinding) page[0].binding;
        // wp_2 is locked, so the unlock icon is visible.
        assertEquals(View.VISIBLE, views.unlockIcon.getVisibility());

        views.unlockIcon.performClick();
        // Test fill is still off here, so the ad load fails within these 500 ms.
        runFor(500);
        // After the failed load the state is 2 and the wallpaper stays locked.
        assertEquals(2, (int) page[0].getDetailViewModel().setupStateLiveData.getValue());
        assertEquals(View.VISIBLE, views.unlockIcon.getVisibility());

        // The failed load is over: the next tap loads again, and the test fill's ad pays out.
        MobileAds.setTestFill(true);
        views.unlockIcon.performClick();
        // The reward unlocks the wallpaper: the set-as icon appears and the unlock icon goes away.
        assertTrue(waitFor(() -> views.setupIcon.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, views.unlockIcon.getVisibility());
        views.setupIcon.performClick();
        // The set-as step opens as a fragment tagged "set_as" in the detail activity.
        assertTrue(waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("set_as") != null));
    }

    @Test
    public void eachDetailVisitShowsTheEnterAndExitInterstitials() throws Exception {
        ShownAds listener = new ShownAds();
        // Turned on before start(), so the loads made during startup already get the test fill.
        MobileAds.setTestFill(true);
        MainActivity main = start();
        // Added after startup and removed in finally, since the ad units are shared objects that
        // would keep the listener for later tests.
        OnEnterAdUnit.INSTANCE.addListener(listener);
        FinishAdUnit.INSTANCE.addListener(listener);
        try {
            WallpaperListFragment grid = grid(main);
            for (String key : new String[] {"wp_1", "wp_3"}) {
                // The main screen's resume preloads them.
                assertTrue(waitFor(() -> OnEnterAdUnit.INSTANCE.isLoaded() && FinishAdUnit.INSTANCE.isLoaded()));
                // Back, as the detail over the main screen finishes.
                open(main, grid, key).finish();
                // The detail is finished by hand, so the main activity's resume is replayed to
                // preload the next pair of ads.
                InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
            }
        } finally {
            OnEnterAdUnit.INSTANCE.removeListener(listener);
            FinishAdUnit.INSTANCE.removeListener(listener);
        }
        // Two visits, so each unit's id must be recorded in order: enter then exit, twice.
        assertEquals(List.of("wp_detail_enter_i", "wp_detail_exit_i", "wp_detail_enter_i", "wp_detail_exit_i"), listener.oids);
    }
}
