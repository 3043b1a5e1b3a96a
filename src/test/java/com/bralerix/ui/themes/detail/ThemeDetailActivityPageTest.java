/*
 * Checks that an item whose pack file already exists on disk opens on the theme detail page with
 * its action button reading "Apply". The test creates an empty file at the path the download
 * service gives for the package and refreshes the theme manager so it sees the pack. It then
 * builds the activity from the detail intent helper and polls the main looper until the button
 * shows. The @After step deletes the file and refreshes the manager again, since both the file and
 * the manager's singleton state outlast a single test.
 */
package com.bralerix.ui.themes.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.data.remote.ContentServerHolder;
import app.themedetail.ThemeDetailPage;
import com.bralerix.model.app.Item;
import com.bralerix.service.PackThemeDownloadService;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import theme.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class ThemeDetailActivityPageTest {

    @After
    public void dropPack() {
        // Deletes the pack file the test created; the refresh that follows makes the shared
        // manager forget it too.
        PackThemeDownloadService.getPackFile(RuntimeEnvironment.getApplication(), "com.bralerix.theme.kb_theme_3").delete();
        ThemeManager.Holder.INSTANCE.refresh();
    }

    @Test
    public void aDownloadedThemeOffersApply() throws Exception {
        // The holder's server is fetched before the page starts; the returned value is unused, so
        // the call matters only for what it sets up.
        ContentServerHolder.INSTANCE.getServer();
        Application app = RuntimeEnvironment.getApplication();
        File pack = PackThemeDownloadService.getPackFile(app, "com.bralerix.theme.kb_theme_3");
        pack.getParentFile().mkdirs();
        // createNewFile returns false if the file is already there, so a pack left over from an
        // earlier run fails the test here. The file is left empty.
        assertTrue(pack.createNewFile());
        // Must run after the file exists, or the manager's view of installed packs would not
        // include it.
        ThemeManager.Holder.INSTANCE.refresh();
        Item item = new Item();
        item.key = "kb_theme_3";
        item.pkgName = "com.bralerix.theme.kb_theme_3";
        Intent intent = ThemeDetailIntents.newItemIntent(app, item, "popular", "more_apps", 0, "");
        ThemeDetailActivity activity = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
        // getBindingOf is declared with a wider type; this screen's page is the
        // ThemeDetailActivityPage variant.
        ThemeDetailPage.ThemeDetailActivityPage page = (ThemeDetailPage.ThemeDetailActivityPage) ThemeDetailActivity.getBindingOf(activity);
        // t grows by 20 on each pass, so the loop runs at most 500 times, about ten seconds. Each
        // pass advances the main looper 20 ms of simulated time and also sleeps 20 ms of real
        // time, so work on other threads can post its result back.
        for (int t = 0; t < 10_000 && page.binding.tvAction.getVisibility() != View.VISIBLE; t += 20) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // If the loop stopped on its time limit, the button is still hidden and this assertion
        // fails.
        assertEquals(View.VISIBLE, page.binding.tvAction.getVisibility());
        assertEquals("Apply", page.binding.tvAction.getText().toString());
    }
}
