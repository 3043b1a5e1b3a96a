/*
 * Robolectric tests of the sticker-pack detail screen, reached from the sticker tab of
 * MainActivity. openStore switches to tab 2 and polls until the child fragment tagged f0 shows a
 * filled rvList. It then lays the list out so that btnAdd can be found, and both tests click that
 * button and build ZalteLinActivity from the intent MainActivity recorded. The share test calls
 * Keyboards.setUp first. The ad test turns on MobileAds test fill and listens on DetailEnterState
 * and DetailExitState, and noFill turns the static fill switch off after every test so that later
 * tests start without it.
 */
package com.bralerix.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Waits.runFor;
import static testsupport.Waits.waitFor;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.state.DetailEnterState;
import app.state.DetailExitState;
import com.bralerix.ui.main.MainActivity;
import com.bralerix.ui.wallpaper.detail.WallpaperUnlockTest;
import com.google.android.gms.ads.MobileAds;
import com.ikeyboard.theme.simple.chat.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sticker.list.StickerListFragment;
import testsupport.Keyboards;
import testsupport.ShownAds;

/** Customize+ › a sticker pack's detail: shared once the keyboard is set up; opened and closed with the test fill, it shows its enter and its exit interstitial. */
@RunWith(RobolectricTestRunner.class)
public class StickerDetailAdsTest {
    /**
     * The two ad ids the listener must have collected. containsAll ignores their order and any
     * repeats, so each id only has to be seen once.
     */
    private static final List<String> BOTH = List.of("st_detail_enter_i", "st_detail_exit_i");

    @After
    public void noFill() {
        // Test fill is a static switch, so it has to be reset here or it would stay on for every
        // later test in the same process.
        MobileAds.setTestFill(false);
    }

    /** Customize+'s sticker tab, its list laid out. */
    private static RecyclerView openStore(MainActivity main) throws Exception {
        main.selectTab(2, false);
        // A one-element array lets the polling lambda hand back the fragment it found, because a
        // captured local must be effectively final.
        StickerListFragment[] store = {null};
        assertTrue(waitFor(() -> {
            // Right after selectTab the sticker fragment may not be added yet. Yielding null here
            // keeps waitFor polling instead of failing.
            store[0] = main.stickerFragment.isAdded()
                    ? (StickerListFragment) main.stickerFragment.getChildFragmentManager().findFragmentByTag("f0") : null;
            return store[0] != null && store[0].getView() != null
                    && ((RecyclerView) store[0].getView().findViewById(R.id.rvList)).getAdapter().getItemCount() > 0;
        }));
        RecyclerView list = store[0].getView().findViewById(R.id.rvList);
        // A RecyclerView creates no item views until it is measured and laid out. Without this
        // step findViewById would not reach btnAdd inside the first item.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void shareIconOpensTheShareSheetOnceTheKeyboardIsSetUp() throws Exception {
        MainActivity main = WallpaperUnlockTest.start();
        Keyboards.setUp(main);
        openStore(main).findViewById(R.id.btnAdd).performClick();
        // Under Robolectric the click only records the started intent, so the detail activity is
        // built by hand from that intent.
        ZalteLinActivity activity = Robolectric.buildActivity(ZalteLinActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.ivShare).performClick();
        // The share button wraps its message in a chooser. The inner EXTRA_INTENT carries
        // sticker_share_content as its EXTRA_TEXT.
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, shared.getAction());
        assertEquals(activity.getString(R.string.sticker_share_content),
                ((Intent) shared.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void reopenedDetailShowsBothItsInterstitials() throws Exception {
        ShownAds listener = new ShownAds();
        MobileAds.setTestFill(true);
        MainActivity main = WallpaperUnlockTest.start();
        // Both listeners are registered before the first visit so that every shown ad adds its id
        // to listener.oids. They are removed in finally so that a failure does not leave them on
        // the shared singletons.
        DetailEnterState.instance.addListener(listener);
        DetailExitState.instance.addListener(listener);
        try {
            View add = openStore(main).findViewById(R.id.btnAdd);
            // Each visit draws each interstitial about one time in two; forty visits miss one with odds near 2^-38.
            for (int visit = 0; visit < 40 && !listener.oids.containsAll(BOTH); visit++) {
                add.performClick();
                Intent detail = shadowOf(main).getNextStartedActivity();
                ZalteLinActivity activity = Robolectric.buildActivity(ZalteLinActivity.class, detail).setup().get();
                // Each visit waits until both placements report loaded, so that every close
                // happens with both placements loaded.
                assertTrue(waitFor(() -> DetailEnterState.instance.isLoaded() && DetailExitState.instance.isLoaded()));
                activity.findViewById(R.id.ivClose).performClick();
                // Advancing 50 ms lets the close and any ad it triggers run before the next click
                // on btnAdd.
                runFor(50);
            }
        } finally {
            DetailEnterState.instance.removeListener(listener);
            DetailExitState.instance.removeListener(listener);
        }
        // On failure, the message lists the ids that were actually collected.
        assertTrue(listener.oids.toString(), listener.oids.containsAll(BOTH));
    }
}
