/*
 * Two Robolectric tests build WallpaperDetailActivity from the intent queued by a built-in
 * wallpaper holder's Apply. The first taps the detail's action, then the set-as sheet's button,
 * and polls until the sheet closes, checking that only the home screen was set. The second reaches
 * the locked wp_2 through the detail list, shows that a tap without ad fill leaves it locked, then
 * unlocks it with test fill on. Helpers advance the main looper in fake-time steps and lay out the
 * detail list to reach its first row's action.
 */
package com.bralerix.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Waits.waitFor;

import android.app.WallpaperManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SetAsWallpaperBinding;
import app.data.remote.ContentServerHolder;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.WallpaperKt;
import com.bralerix.ui.main.MainActivity;
import com.bralerix.ui.wallpaper.detail.WallpaperUnlockTest;
import com.google.android.gms.ads.MobileAds;
import com.ikeyboard.theme.simple.chat.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import viewholder.InternalWallpaperViewHolder;

/** The older detail screen: opened by the built-in wallpaper's Apply, it sets that wallpaper; a locked one unlocks only with the reward. */
@RunWith(RobolectricTestRunner.class)
public class OlderDetailScreenTest {

    /**
     * Advances the main looper by 50 ms of fake time per step and sleeps 5 ms of real time so
     * other threads can post back; ms=300 gives 6 steps.
     */
    private static void run(int ms) throws InterruptedException {
        for (int t = 0; t < ms; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    private static TextView action(WallpaperDetailActivity detail) throws InterruptedException {
        RecyclerView list = detail.findViewById(R.id.rvDetail);
        // A full second of looper time lets the list fill before it is laid out.
        run(1000);
        // measure(0, 0) passes unspecified specs; layout then fixes the 1080x1920 bounds so row 0
        // gets a view holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAction);
    }

    @Test
    public void setsTheBuiltInWallpaperAndKeepsALockedOneLocked() throws Exception {
        ContentServerHolder.INSTANCE.getServer();
        // MainActivity is only created, not set up: it is the holder's context and the activity
        // whose started intents are read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("isAgree", true).commit();
        // A holder made by the static factory on a bare parent is enough to tap Apply, which
        // queues the detail's intent on main.
        InternalWallpaperViewHolder.FACTORY.create(new FrameLayout(main)).itemView.findViewById(R.id.applyTV).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        WallpaperDetailActivity detail = Robolectric.buildActivity(WallpaperDetailActivity.class, opened).setup().get();

        action(detail).performClick();
        run(300);
        // The set-as sheet is the fragment in the setAsSheet container, reached through its
        // binding.
        WallpaperDetailFragment sheet = (WallpaperDetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.setAsSheet);
        ((SetAsWallpaperBinding) sheet.binding).setAsWallpaperText.performClick();
        WallpaperManager wallpapers = WallpaperManager.getInstance(detail);
        // Polls up to 50 times, 100 ms of looper time each, until the sheet has left its
        // container.
        for (int t = 0; t < 50 && detail.getSupportFragmentManager().findFragmentById(R.id.setAsSheet) != null; t++) {
            run(100);
        }
        // Robolectric's WallpaperManager shadow keeps a bitmap per flag, so each screen is checked
        // separately.
        assertNotNull("home screen set", shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull("lock screen untouched", shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
        assertNull("the sheet closed", detail.getSupportFragmentManager().findFragmentById(R.id.setAsSheet));
    }

    @Test
    public void lockedWallpaperUnlocksOnlyWithTheRewardThenOffersSetAs() throws Exception {
        MainActivity main = WallpaperUnlockTest.start();
        InternalWallpaperViewHolder.FACTORY.create(new FrameLayout(main)).itemView.findViewById(R.id.applyTV).performClick();
        WallpaperDetailActivity builtIn = Robolectric.buildActivity(WallpaperDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = builtIn.findViewById(R.id.rvDetail);
        // The adapter's items are polled until a wallpaper item is among them.
        assertTrue(waitFor(() -> builtIn.adapter.items.stream().anyMatch(i -> i instanceof WallpaperItem)));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        int at = 0;
        // Scans for the position of wp_2, passing over items of other types.
        while (!(builtIn.adapter.items.get(at) instanceof WallpaperItem
                && ((WallpaperItem) builtIn.adapter.items.get(at)).getWallpaper().getKey().equals("wp_2"))) {
            at++;
        }
        list.findViewHolderForAdapterPosition(at).itemView.performClick();
        WallpaperDetailActivity lockedDetail = Robolectric.buildActivity(WallpaperDetailActivity.class,
                shadowOf(builtIn).getNextStartedActivity()).setup().get();
        TextView unlock = action(lockedDetail);
        // The locked wallpaper's action must read Unlock.
        assertEquals(main.getString(R.string.unlock), unlock.getText().toString());
        unlock.performClick();
        // Test fill is off, so this tap's ad load is expected to fail.
        run(1000);
        WallpaperUnlockDialog sheet = (WallpaperUnlockDialog) lockedDetail.getSupportFragmentManager().findFragmentByTag("unlock");
        // The failed load ends the sheet's waiting: its info shows again in place of the progress bar.
        assertEquals(View.GONE, sheet.binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, sheet.binding.infoLayout.getVisibility());
        assertTrue(WallpaperKt.isLocked(lockedDetail.getViewModel().wallpaper));
        // No set-as sheet opened, and the action, fetched again after a fresh layout, still reads
        // Unlock.
        assertNull(lockedDetail.getSupportFragmentManager().findFragmentById(R.id.setAsSheet));
        assertEquals(main.getString(R.string.unlock), action(lockedDetail).getText().toString());

        MobileAds.setTestFill(true);
        try {
            // The rewarded tap is made with test fill on; finally resets it even if the wait
            // fails.
            action(lockedDetail).performClick();
            assertTrue(waitFor(() -> !WallpaperKt.isLocked(lockedDetail.getViewModel().wallpaper)));
        } finally {
            MobileAds.setTestFill(false);
        }
        TextView apply = action(lockedDetail);
        // Once unlocked, the same row's action reads Apply, and tapping it opens the set-as sheet.
        assertEquals(main.getString(R.string.apply), apply.getText().toString());
        apply.performClick();
        run(300);
        assertNotNull(lockedDetail.getSupportFragmentManager().findFragmentById(R.id.setAsSheet));
    }
}
