/*
 * Exercises the DIY theme creator from the main screen's DIY button through to applying the saved
 * theme, under Robolectric with the test content server started before each test. Static helpers
 * build the path step by step: openFromMain accepts the agreement, reloads the ad placements and
 * opens the creator; clickRow taps a row on one of its four pages; saveScreen opens the save
 * screen; unlockWithReward unlocks it; nextStarted picks the wanted intent from an activity's
 * queue of started intents. The tests check that the preview follows background, button, effect
 * and sound picks, that saving needs the reward, and that Apply reaches the try-out, through
 * keyboard setup when needed, with its interstitials.
 */
package com.bralerix.tortaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Waits.runFor;
import static testsupport.Waits.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import ads.AdManager;
import app.binding.TryoutKeyboardActivityBinding;
import app.data.remote.ContentServerHolder;
import app.garvorix.GarvoRixFragment;
import com.bralerix.tortaren.crop.ImageCropActivity;
import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.ui.main.MainActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.google.android.gms.ads.MobileAds;
import specialads.ApplyEnterSpecialEvent;
import specialads.ApplyExitSpecialEvent;
import theme.ThemeManager;
import testsupport.Keyboards;
import testsupport.ShownAds;
import ui.SoundDownloadManager;
import com.ikeyboard.theme.simple.chat.R;

import java.io.File;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TortaRenActivityTest {

    @Before
    public void startContentServer() {
        // The server is fetched only for the side effect of having it running; the returned value
        // is dropped.
        ContentServerHolder.INSTANCE.getServer();
    }

    /** The creator as the keyboard-themes tab's DIY button opens it. */
    static TortaRenActivity openFromMain() throws InterruptedException {
        // commit writes the flag synchronously, so it is stored before MainActivity is built and
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
                .edit().putBoolean("isAgree", true).commit();
        // The ad placements, as the splash loads them at the app's start (afresh: an earlier test may have left others).
        AdManager.initialized = false;
        // runBlocking waits for the suspending init, so the placements are loaded before the main
        // screen is built; the lambda passes the coroutine's continuation to init as Java has to.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> AdManager.INSTANCE.init(ApplicationProvider.getApplicationContext(), cont));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        runFor(200);
        GarvoRixFragment.bindingOf(main.keyboardFragment).diyButton.performClick();
        // The click only queues a start intent, which Robolectric does not launch, so the creator
        // is built from that intent here.
        Intent intent = nextStarted(main, TortaRenActivity.class);
        TortaRenActivity creator = Robolectric.buildActivity(TortaRenActivity.class, intent).setup().get();
        runFor(300);
        return creator;
    }

    @Test
    public void diyButtonOpensTheCreatorWithPreviewAndPages() throws InterruptedException {
        TortaRenActivity creator = openFromMain();
        assertNotNull(creator.findViewById(R.id.view_theme_preview));
        ViewPager pager = creator.findViewById(R.id.view_pager);
        String[] titles = {"Background", "Button", "Button effect", "Sound"};
        // The count and each title are checked in order, so adding, dropping or reordering a page
        // fails here.
        assertEquals(titles.length, pager.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i).toString());
        }
    }

    /** Clicks the row of a creator page's list once it has that many rows. */
    static void clickRow(TortaRenActivity creator, int page, int row, int rows) throws InterruptedException {
        ViewPager pager = creator.findViewById(R.id.view_pager);
        // Selecting the page first lets the pager attach that page's fragment, whose view holds
        // the list.
        pager.setCurrentItem(page);
        RecyclerView list = creator.pagerAdapter.getItem(page).getView().findViewById(R.id.recycler_view);
        // waitFor polls until enough rows have loaded; the exact check after it then fails if more
        // arrive, e.g. rows=2 with 3 loaded.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() >= rows));
        assertEquals(rows, list.getAdapter().getItemCount());
        // RecyclerView binds no view holders until it is measured and laid out, so a fixed
        // 1080x1500 size is given before the row is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        // A row with its own button takes the click there; any other row takes it on the whole
        // item.
        View button = item.findViewById(R.id.view_custom_theme_button_item_button);
        (button != null ? button : item).performClick();
    }

    @Test
    public void pickedBackgroundIsCroppedAndShownOnThePreview() throws Exception {
        TortaRenActivity creator = openFromMain();
        // Page 0 (Background), 2 rows; tapping row 0 is expected to start the image cropper.
        clickRow(creator, 0, 0, 2);
        Intent crop = nextStarted(creator, ImageCropActivity.class);
        ImageCropActivity cropper = Robolectric.buildActivity(ImageCropActivity.class, crop).setup().get();
        // Apply is pressed only after the cropper's view model holds its bitmap.
        assertTrue(waitFor(() -> cropper.getViewModel().bitmapView.getValue() != null));
        cropper.findViewById(R.id.btn_apply).performClick();
        assertTrue(waitFor(cropper::isFinishing));
        // Robolectric does not pass results between activities, so the cropper's result code and
        // intent are handed to the creator by hand.
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(creator).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        // The result must make the creator write the cropped image to a file and draw it on the
        // preview's background view.
        assertTrue(new File(creator.customTheme.backgroundImagePath).isFile());
        ImageView background = creator.findViewById(R.id.background);
        assertTrue(background.getDrawable() instanceof BitmapDrawable);
    }

    /** The next activity started of that class, waited for; others started before it are passed over. */
    static Intent nextStarted(Activity from, Class<?> type) throws InterruptedException {
        // A one-element array, because the lambda may capture only effectively final locals but
        // must record the match.
        Intent[] found = {null};
        assertTrue(waitFor(() -> {
            Intent next;
            // Each call takes one intent off the queue for good; non-matching ones are dropped,
            // and the loop stops at a match or an empty queue, leaving waitFor to poll again.
            while (found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null) {
                found[0] = type.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            return found[0] != null;
        }));
        return found[0];
    }

    @Test
    public void downloadedButtonStyleIsDrawnOnThePreviewKeys() throws Exception {
        TortaRenActivity creator = openFromMain();
        // Page 1 (Button), row 2 of 3, expected to be style btn_1 with border style 2;
        // keyBackgroundPath is set only once the style has been fetched.
        clickRow(creator, 1, 2, 3);
        assertTrue(waitFor(() -> creator.customTheme.keyBackgroundPath != null));
        assertEquals("btn_1", creator.customTheme.getButtonInfo().id);
        assertEquals(2, creator.customTheme.getKeyBorderStyle());
        // A BitmapDrawable background on tv1 shows the style's image reached the preview.
        assertTrue(creator.findViewById(R.id.tv1).getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void pickedEffectPlaysOnThePreviewAndPickedSoundIsTheThemes() throws Exception {
        TortaRenActivity creator = openFromMain();
        // Page 2 (Button effect), row 1 of 2, expected to be effect id 1 with two effect paths,
        // shown on lanriDex's effect view.
        clickRow(creator, 2, 1, 2);
        assertTrue(waitFor(() -> creator.customTheme.getButtonEffect() != null));
        assertEquals(1, creator.customTheme.getButtonEffect().getId());
        assertEquals(View.VISIBLE, creator.lanriDex.effectView.getVisibility());
        assertEquals(2, creator.customTheme.getButtonEffect().getEffectPaths().size());

        // Page 3 (Sound), row 1 of 2: the theme must name Click and loadSound must then find that
        // sound as well.
        clickRow(creator, 3, 1, 2);
        assertTrue(waitFor(() -> "Click".equals(creator.customTheme.sound)));
        assertNotNull(SoundDownloadManager.loadSound("Click"));
    }

    /** The creator's Save, on a save screen with no ad fill. */
    static DiyThemeSaveActivity saveScreen(TortaRenActivity creator) throws InterruptedException {
        creator.findViewById(R.id.tv_save).performClick();
        // The save screen is built from the intent the Save click queued, then given 300 ms to
        // settle.
        DiyThemeSaveActivity save = Robolectric.buildActivity(DiyThemeSaveActivity.class, nextStarted(creator, DiyThemeSaveActivity.class)).setup().get();
        runFor(300);
        return save;
    }

    /** Taps unlock until the test-filled rewarded ad has shown and rewarded. */
    static void unlockWithReward(DiyThemeSaveActivity save) throws InterruptedException {
        MobileAds.setTestFill(true);
        try {
            // Unlock is tapped on every poll, since early taps may come before the rewarded ad is
            // ready; polling ends once Apply is visible.
            assertTrue(waitFor(() -> {
                save.findViewById(R.id.tvAdUnlock).performClick();
                return save.findViewById(R.id.tv_diy_theme_save_apply).getVisibility() == View.VISIBLE;
            }));
        } finally {
            MobileAds.setTestFill(false);
        }
    }

    @Test
    public void savedThemeStaysLockedWithoutAdAndIsStoredAfterReward() throws Exception {
        TortaRenActivity creator = openFromMain();
        DiyThemeSaveActivity save = saveScreen(creator);
        // With test fill off, one tap must leave the lock in place: unlock still shown, Apply
        // still hidden.
        save.findViewById(R.id.tvAdUnlock).performClick();
        runFor(500);
        assertEquals(View.VISIBLE, save.findViewById(R.id.tvAdUnlock).getVisibility());
        assertEquals(View.GONE, save.findViewById(R.id.tv_diy_theme_save_apply).getVisibility());

        unlockWithReward(save);
        // The saved themes are read back as text from the theme_manager prefs; a timeStamp entry
        // with the creator's value proves this theme is among them, and the text is the failure
        // message.
        String stored = save.getSharedPreferences("theme_manager", 0).getString("custom_themes", "");
        assertTrue(stored, stored.contains("\"timeStamp\":" + creator.customTheme.timeStamp));
    }

    @Test
    public void applyGoesThroughSetupToTheTryOut() throws Exception {
        DiyThemeSaveActivity save = saveScreen(openFromMain());
        unlockWithReward(save);
        // With the keyboard set up, Apply applies the theme in place and goes on to the try-out.
        String ime = Keyboards.setUp(save);
        save.findViewById(R.id.tv_diy_theme_save_apply).performClick();
        assertNotNull(save.getSharedPreferences("theme_manager", 0).getString("applied_theme", null));
        assertNotNull(nextStarted(save, TryoutKeyboardActivity.class));

        // Pointing the default input method elsewhere makes Apply go through SetupKeyboardActivity
        // first.
        Settings.Secure.putString(save.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "other/.Ime");
        save.findViewById(R.id.tv_diy_theme_save_apply).performClick();
        Intent setup = nextStarted(save, SetupKeyboardActivity.class);
        // The keyboard is made default again before the setup result arrives, as a finished setup
        // would leave it, so the save screen goes on to the try-out.
        Settings.Secure.putString(save.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime);
        shadowOf(save).receiveResult(setup, Activity.RESULT_OK, null);
        assertNotNull(nextStarted(save, TryoutKeyboardActivity.class));
    }

    @Test
    public void applyThroughSetupOpensATryOutThatNamesAndActivatesTheTheme() throws Exception {
        TortaRenActivity creator = openFromMain();
        DiyThemeSaveActivity save = saveScreen(creator);
        unlockWithReward(save);
        // Keyboards.setUp has not run yet, so this Apply is expected to go through setup.
        save.findViewById(R.id.tv_diy_theme_save_apply).performClick();
        Intent setup = nextStarted(save, SetupKeyboardActivity.class);
        Keyboards.setUp(save);
        shadowOf(save).receiveResult(setup, Activity.RESULT_OK, null);

        TryoutKeyboardActivity tryout = Robolectric.buildActivity(TryoutKeyboardActivity.class, nextStarted(save, TryoutKeyboardActivity.class)).setup().get();
        runFor(200);
        // getBinding is cast to the try-out's binding to reach its toolbar and apply button.
        TryoutKeyboardActivityBinding binding = (TryoutKeyboardActivityBinding) tryout.getBinding();
        assertEquals(creator.customTheme.name, binding.toolBar.getThemeName());
        binding.applyText.performClick();
        // isApplied takes the theme's id as its timeStamp in string form.
        assertTrue(ThemeManager.Holder.INSTANCE.isApplied(String.valueOf(creator.customTheme.timeStamp)));
        // Removes the saved and applied theme from the shared ThemeManager holder.
        ThemeManager.Holder.INSTANCE.deleteCustomTheme(creator.customTheme);
    }

    @Test
    public void diyTryOutShowsItsEnterAndExitInterstitialsWithTheTestFill() throws Exception {
        ShownAds listener = new ShownAds();
        MobileAds.setTestFill(true);
        try {
            // The main screen's resume preloads the try-out's enter ads.
            DiyThemeSaveActivity save = saveScreen(openFromMain());
            // This wait runs before unlockWithReward, so it relies on test fill being on from the
            // start.
            assertTrue(waitFor(ApplyEnterSpecialEvent.INSTANCE::isLoaded));
            unlockWithReward(save);
            // unlockWithReward turns test fill off in its finally, so it is turned on again for
            // the try-out's ads.
            MobileAds.setTestFill(true);
            Keyboards.setUp(save);
            save.findViewById(R.id.tv_diy_theme_save_apply).performClick();
            Intent tryOut = nextStarted(save, TryoutKeyboardActivity.class);
            // Listeners are added after Apply but before the try-out is built, so only the
            // try-out's ads are recorded.
            ApplyEnterSpecialEvent.INSTANCE.addListener(listener);
            ApplyExitSpecialEvent.INSTANCE.addListener(listener);
            TryoutKeyboardActivity activity = Robolectric.buildActivity(TryoutKeyboardActivity.class, tryOut).setup().get();
            assertTrue(waitFor(ApplyExitSpecialEvent.INSTANCE::isLoaded));
            // Finishing is expected to show the exit interstitial, which the wait above made sure
            // had loaded.
            activity.finish();
        } finally {
            MobileAds.setTestFill(false);
            ApplyEnterSpecialEvent.INSTANCE.removeListener(listener);
            ApplyExitSpecialEvent.INSTANCE.removeListener(listener);
        }
        // Exactly the enter placement then the exit placement, in that order and nothing more.
        assertEquals(List.of("diy_apply_enter_i", "diy_apply_exit_i"), listener.oids);
    }
}
