package com.bralerix.tortaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import app.data.remote.ContentServerHolder;
import app.garvorix.GarvoRixFragment;
import com.bralerix.ui.main.MainActivity;
import com.ikeyboard.theme.simple.chat.R;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TortaRenActivityTest {

    @Before
    public void startContentServer() {
        ContentServerHolder.INSTANCE.getServer();
    }

    static void run(int ms) throws InterruptedException {
        for (int t = 0; t < ms; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    /** The creator as the keyboard-themes tab's DIY button opens it. */
    static TortaRenActivity openFromMain() throws InterruptedException {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
                .edit().putBoolean("isAgree", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(200);
        GarvoRixFragment.bindingOf(main.keyboardFragment).searchIcon.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TortaRenActivity.class.getName(), intent.getComponent().getClassName());
        TortaRenActivity creator = Robolectric.buildActivity(TortaRenActivity.class, intent).setup().get();
        run(300);
        return creator;
    }

    @Test
    public void diyButtonOpensTheCreatorWithPreviewAndPages() throws InterruptedException {
        TortaRenActivity creator = openFromMain();
        assertNotNull(creator.findViewById(R.id.view_theme_preview));
        ViewPager pager = creator.findViewById(R.id.view_pager);
        String[] titles = {"Background", "Button", "Button effect", "Sound"};
        assertEquals(titles.length, pager.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i).toString());
        }
    }
}
