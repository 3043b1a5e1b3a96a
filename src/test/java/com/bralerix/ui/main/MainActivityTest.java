package com.bralerix.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.binding.ImageGridBinding;
import app.data.remote.ContentServerHolder;
import com.ikeyboard.theme.simple.chat.R;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import privacy.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static void run(int ms) throws InterruptedException {
        for (int t = 0; t < ms; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    @Before
    public void startContentServer() {
        ContentServerHolder.INSTANCE.getServer();
    }

    private static MainActivity agreedMain() {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
                .edit().putBoolean("isAgree", true).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tabIconsSwitchTabsAndLightTheirOwnIcon() {
        MainActivity main = agreedMain();
        ImageGridBinding binding = (ImageGridBinding) main.getBinding();
        // createBinding: first = keyboard, second = themeIV, third = wallpaperIV, fourth = myAppIV
        View[] icons = {binding.firstImage, binding.thirdImage, binding.secondImage, binding.fourthImage};
        int[] tabs = {0, 1, 2, 3};
        for (int i = tabs.length - 1; i >= 0; i--) {
            icons[i].performClick();
            assertEquals(tabs[i], main.currentTab);
            for (int j = 0; j < icons.length; j++) {
                assertEquals(i == j, icons[j].isSelected());
            }
        }
        assertEquals(View.GONE, binding.fifthImage.getVisibility());
        assertEquals(View.VISIBLE, binding.firstImage.getVisibility());
    }

    @Test
    public void privacyDialogShowsUntilAgreed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(FileUtils.privacyDialog);
        assertTrue(FileUtils.privacyDialog.isShowing());
        FileUtils.privacyDialog.findViewById(R.id.btn_agree).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("isAgree", false));
        assertNull(FileUtils.privacyDialog);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(FileUtils.privacyDialog);
    }

    @Test
    public void backShowsThemeCardsThenExitDialogWhoseOkFinishes() throws Exception {
        MainActivity main = agreedMain();
        main.onBackPressed();
        run(500);
        DialogFragment redeem = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("redeem");
        RecyclerView cards = null;
        for (int t = 0; t < 5000 && (cards == null || cards.getAdapter() == null); t += 100) {
            run(100);
            cards = redeem.getDialog().findViewById(R.id.appsRV);
        }
        assertTrue(cards.getAdapter().getItemCount() > 0);
        cards.measure(0, 0);
        cards.layout(0, 0, 1080, 1920);
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNotNull(shadowOf(main).getNextStartedActivity());

        main.onBackPressed();
        run(300);
        redeem = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("redeem");
        redeem.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        redeem.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        run(300);
        DialogFragment exit = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("exit");
        assertNotNull(exit);
        assertFalse(main.isFinishing());
        exit.getDialog().findViewById(R.id.okTV).performClick();
        assertTrue(main.isFinishing());
    }
}
