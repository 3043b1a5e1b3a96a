/*
 * Robolectric tests of MainActivity. They cover the launch-extra tab choice, the partner entry and
 * extension tab driven by remote config, the tab icons, the contrast of header titles, the privacy
 * dialog, and the chain of back presses that leads through the redeem theme cards to the exit
 * dialog. agreedMain stores isAgree before each build so the privacy dialog stays away. themeCards
 * and exitDialog look up the dialogs by their fragment tags, redeem and exit. Remote config values
 * are written into the static RemoteConfig.cache and removed after each test, and the local
 * content server serves the partner pages.
 */
package com.bralerix.ui.main;

import static testsupport.Waits.runFor;
import static testsupport.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.binding.ImageGridBinding;
import app.data.remote.ContentServerHolder;
import com.bralerix.ui.PartnerWebPageActivity;
import com.ikeyboard.theme.simple.chat.R;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import privacy.FileUtils;
import remoteconfig.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void startContentServer() {
        // Starts the local server that the partner URLs and theme cards point at.
        ContentServerHolder.INSTANCE.getServer();
    }

    @After
    public void dropConfigs() {
        // RemoteConfig.cache is static, so values put by one test would otherwise carry over into
        // the next.
        RemoteConfig.cache.remove("appluck_theme_config");
        RemoteConfig.cache.remove("shareit_config");
    }

    /**
     * Writes isAgree before the build so the privacy dialog does not show. Each name in extras
     * becomes a boolean extra set to true.
     */
    private static MainActivity agreedMain(String... extras) {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
                .edit().putBoolean("isAgree", true).commit();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class);
        for (String extra : extras) {
            intent.putExtra(extra, true);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The theme cards of the redeem dialog that back shows, once it shows. */
    private static RecyclerView themeCards(MainActivity main) {
        DialogFragment redeem = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("redeem");
        // Returns null until both the redeem fragment and its dialog exist, which lets callers use
        // it as a polling condition.
        return redeem == null || redeem.getDialog() == null ? null : redeem.getDialog().findViewById(R.id.appsRV);
    }

    private static Intent openedPartnerPage(MainActivity main) {
        Intent page = shadowOf(main).getNextStartedActivity();
        // Fails unless the next started activity is PartnerWebPageActivity.
        assertEquals(PartnerWebPageActivity.class.getName(), page.getComponent().getClassName());
        return page;
    }

    /** Back on the main screen, then back on the theme-card dialog: the exit dialog. */
    private static DialogFragment exitDialog(MainActivity main) throws InterruptedException {
        // The first back shows the redeem dialog. Back is then sent to that dialog as a key-down
        // and key-up pair, which brings up the exit dialog.
        main.onBackPressed();
        waitFor(() -> themeCards(main) != null);
        DialogFragment redeem = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("redeem");
        redeem.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        redeem.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("exit") != null);
        DialogFragment exit = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("exit");
        // The exit dialog only asks for confirmation, so the activity must still be running at
        // this point.
        assertFalse(main.isFinishing());
        return exit;
    }

    @Test
    public void launchExtraTabHidesTheKeyboardTab() {
        MainActivity main = agreedMain("STICKERS");
        // The STICKERS extra selects tab 2 and hides the keyboard tab.
        assertEquals(2, main.currentTab);
        assertTrue(main.keyboardFragment.isHidden());
        assertFalse(main.stickerFragment.isHidden());
    }

    @Test
    public void partnerEntryShowsOnlyWhenConfiguredAndOpensTheServersPage() throws Exception {
        RemoteConfig.cache.put("appluck_theme_config", "0");
        MainActivity main = agreedMain();
        // With the config set to "0", a second of looper time passes first so that a late reveal
        // of the entry would be caught before GONE is asserted.
        runFor(1000);
        assertEquals(View.GONE, main.keyboardFragment.requireView().findViewById(R.id.ivPartnerEntry).getVisibility());

        // A new activity is built after the config changes to "1".
        RemoteConfig.cache.put("appluck_theme_config", "1");
        main = agreedMain();
        View entry = main.keyboardFragment.requireView().findViewById(R.id.ivPartnerEntry);
        waitFor(() -> entry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        String url = openedPartnerPage(main).getStringExtra("extra_url");
        // The entry opens the server's /files/partner.html page through the extra_url extra.
        assertEquals(ContentServerHolder.INSTANCE.getServer().getBase() + "/files/partner.html", url);
    }

    @Test
    public void extensionTabOpensThePartnerPortalOnTheServer() throws Exception {
        RemoteConfig.cache.put("shareit_config", "0");
        MainActivity main = agreedMain();
        View extension = ((ImageGridBinding) main.getBinding()).fifthImage;
        // With shareit_config set to "0", the fifth icon is shown as the extension tab.
        assertEquals(View.VISIBLE, extension.getVisibility());
        extension.performClick();
        String url = openedPartnerPage(main).getStringExtra("extra_url");
        assertTrue(url, url.startsWith(ContentServerHolder.INSTANCE.getServer().getBase() + "/?portal=app"));
        // Fetches the opened URL from the local server and checks that the page it returns is the
        // partner page.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Partner page"));
        }
    }

    @Test
    public void tabIconsSwitchTabsAndLightTheirOwnIcon() {
        MainActivity main = agreedMain();
        ImageGridBinding binding = (ImageGridBinding) main.getBinding();
        // createBinding: first = keyboard, second = themeIV, third = wallpaperIV, fourth = myAppIV
        View[] icons = {binding.firstImage, binding.thirdImage, binding.secondImage, binding.fourthImage};
        int[] tabs = {0, 1, 2, 3};
        // Going from the last icon to the first, every click lands on a different tab than the one
        // before, and the run ends on tab 0.
        for (int i = tabs.length - 1; i >= 0; i--) {
            icons[i].performClick();
            assertEquals(tabs[i], main.currentTab);
            for (int j = 0; j < icons.length; j++) {
                // Only the icon just clicked may be selected.
                assertEquals(i == j, icons[j].isSelected());
            }
        }
        // dropConfigs removes shareit_config, and without it the fifth icon stays hidden.
        assertEquals(View.GONE, binding.fifthImage.getVisibility());
        assertEquals(View.VISIBLE, binding.firstImage.getVisibility());
    }

    @Test
    public void headerTitlesOfTheKeyboardAndWallpaperTabsReadOnThePurpleHeader() {
        MainActivity main = agreedMain();
        // 4.5 is the WCAG minimum contrast ratio for normal-size text.
        int header = main.getColor(R.color.bg_home_expanded_color);
        String[] titles = {main.getString(R.string.app_name), main.getString(R.string.title_wallpaper)};
        for (int tab = 0; tab < titles.length; tab++) {
            main.selectTab(tab, false);
            ShadowLooper.idleMainLooper();
            ArrayList<View> found = new ArrayList<>();
            // Searches the whole window for the title text and checks the colour of the first
            // match.
            main.getWindow().getDecorView().findViewsWithText(found, titles[tab], View.FIND_VIEWS_WITH_TEXT);
            assertFalse(titles[tab], found.isEmpty());
            int text = ((TextView) found.get(0)).getCurrentTextColor();
            assertTrue(titles[tab], ColorUtils.calculateContrast(text, header) >= 4.5);
        }
    }

    @Test
    public void privacyDialogShowsUntilAgreed() {
        // This test builds the activity without agreedMain, so isAgree is not set and the privacy
        // dialog shows.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(FileUtils.privacyDialog);
        assertTrue(FileUtils.privacyDialog.isShowing());
        FileUtils.privacyDialog.findViewById(R.id.btn_agree).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("isAgree", false));
        // Agreeing clears the static dialog reference, and a later start does not show the dialog
        // again.
        assertNull(FileUtils.privacyDialog);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(FileUtils.privacyDialog);
    }

    @Test
    public void backShowsThemeCardsThenAReadableExitDialog() throws Exception {
        MainActivity main = agreedMain();
        main.onBackPressed();
        // The adapter is waited for too, because the list can exist before its adapter is set.
        waitFor(() -> themeCards(main) != null && themeCards(main).getAdapter() != null);
        RecyclerView cards = themeCards(main);
        assertTrue(cards.getAdapter().getItemCount() > 0);
        // Laying the cards out creates the view holder at position 0 so that it can be clicked.
        cards.measure(0, 0);
        cards.layout(0, 0, 1080, 1920);
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNotNull(shadowOf(main).getNextStartedActivity());

        DialogFragment exit = exitDialog(main);
        for (int id : new int[] {R.id.noTV, R.id.okTV}) {
            TextView label = exit.getDialog().findViewById(id);
            // The label fits on one line when its text width is at most the view width minus both
            // total paddings.
            float textWidth = label.getPaint().measureText(label.getText().toString());
            assertTrue(label.getText() + " fits one line",
                    textWidth <= label.getWidth() - label.getTotalPaddingLeft() - label.getTotalPaddingRight());
        }
        // noTV closes the exit dialog and leaves the activity running.
        exit.getDialog().findViewById(R.id.noTV).performClick();
        runFor(100);
        assertFalse(main.isFinishing());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("exit"));

        // A new back sequence shows the exit dialog again, and okTV finishes the activity.
        exitDialog(main).getDialog().findViewById(R.id.okTV).performClick();
        assertTrue(main.isFinishing());
    }
}
