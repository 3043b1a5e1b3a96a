/*
 * Robolectric tests of ThemeContentActivity, fed by the local content server. start opens it for
 * an Item that carries only a key. The first test waits for the theme details, downloads the pack,
 * then opens the designer, share and tryout, and after applying the pack sees the Applied label.
 * The second test initialises AdManager, checks that a reward-locked theme stays locked with no ad
 * fill, then turns on MobileAds test fill and clicks until the reward unlocks and downloads it.
 * dropPack deletes both pack files and refreshes ThemeManager after each test so that later tests
 * begin with no downloaded packs.
 */
package com.bralerix.ui.theme.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Waits.waitFor;

import android.content.Intent;
import android.view.View;

import ads.AdManager;
import app.binding.ThemeDetailBindingBase;
import app.data.remote.ContentServerHolder;
import com.bralerix.model.app.Item;
import com.google.android.gms.ads.MobileAds;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.DesignerActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.kika.kikaguide.moduleBussiness.theme.model.Designer;

import java.util.concurrent.TimeUnit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import theme.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class ThemeContentActivityTest {

    private static ThemeContentActivity start(String key) {
        Item item = new Item();
        item.key = key;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeContentActivity.class)
                .putExtra("key_item", item).putExtra("key_source", "store");
        return Robolectric.buildActivity(ThemeContentActivity.class, intent).setup().get();
    }

    @After
    public void dropPack() {
        PackThemeDownloadService.getPackFile(RuntimeEnvironment.getApplication(), "com.bralerix.theme.kb_theme_1").delete();
        PackThemeDownloadService.getPackFile(RuntimeEnvironment.getApplication(), "com.bralerix.theme.kb_theme_2").delete();
        // The refresh makes ThemeManager drop the packs that were just deleted.
        ThemeManager.Holder.INSTANCE.refresh();
    }

    @Test
    public void showsTheThemeDownloadsWithProgressAppliesSharesAndOpensItsDesigner() throws Exception {
        ContentServerHolder.INSTANCE.getServer();
        ThemeContentActivity activity = start("kb_theme_1");
        ThemeDetailBindingBase binding = ThemeContentActivity.bindingOf(activity);
        // The designer name arrives from the server, so its appearance shows the theme details
        // have loaded.
        assertTrue(waitFor(() -> binding.designerName.getText().toString().contains("Studio")));
        assertEquals(View.VISIBLE, binding.tertiaryAction.getVisibility());
        assertEquals(View.VISIBLE, binding.downloadSize.getVisibility());

        binding.tertiaryAction.performClick();
        // Clicking tertiaryAction starts the download, and the wait ends once progress reaches 100
        // and secondaryAction shows.
        assertTrue(waitFor(() -> binding.secondaryAction.getVisibility() == View.VISIBLE && binding.downloadProgress.getProgress() == 100));
        assertEquals(View.VISIBLE, binding.progressDoneView.getVisibility());
        assertEquals("100%", binding.descriptionText.getText().toString());

        binding.designerName.performClick();
        Intent designer = shadowOf(activity).getNextStartedActivity();
        assertEquals(DesignerActivity.class.getName(), designer.getComponent().getClassName());
        // The designer screen receives the designer whose key is studio.
        assertEquals("studio", designer.<Designer>getParcelableExtra("key_designer").key);

        binding.shareIcon.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        binding.secondaryAction.performClick();
        Intent tryout = shadowOf(activity).getNextStartedActivity();
        assertEquals(TryoutKeyboardActivity.class.getName(), tryout.getComponent().getClassName());
        // The package name is com.bralerix.theme. followed by the item key, and opening the tryout
        // finishes the detail screen.
        assertEquals("com.bralerix.theme.kb_theme_1", tryout.getStringExtra("key_package_name"));
        assertTrue(activity.isFinishing());

        // After the pack is applied, a new detail screen for it must show Applied on
        // primaryAction.
        ThemeManager.Holder.INSTANCE.applyTheme(ThemeManager.Holder.INSTANCE.findThemePack("com.bralerix.theme.kb_theme_1"));
        ThemeDetailBindingBase reopened = ThemeContentActivity.bindingOf(start("kb_theme_1"));
        assertTrue(waitFor(() -> reopened.primaryAction.getVisibility() == View.VISIBLE));
        assertEquals("Applied", reopened.primaryAction.getText().toString());
    }

    @Test
    public void aRewardLockedThemeStaysLockedWithoutAnAdAndARewardUnlocksIt() throws Exception {
        ContentServerHolder.INSTANCE.getServer();
        // The ad placements, as the splash loads them at the app's start.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> AdManager.INSTANCE.init(RuntimeEnvironment.getApplication(), cont));
        ThemeContentActivity activity = start("kb_theme_2");
        ThemeDetailBindingBase binding = ThemeContentActivity.bindingOf(activity);
        assertTrue(waitFor(() -> binding.overlayView.getVisibility() == View.VISIBLE));
        binding.overlayView.performClick();
        // Half a second after the click, with no fill, the overlay and the lock remain and no pack
        // file exists.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, binding.overlayView.getVisibility());
        assertEquals(View.GONE, binding.tertiaryAction.getVisibility());
        assertTrue(!PackThemeDownloadService.getPackFile(activity, "com.bralerix.theme.kb_theme_2").exists());

        MobileAds.setTestFill(true);
        try {
            // Each poll clicks the overlay again until one click is rewarded and secondaryAction
            // shows. Fill is turned off in finally even if the wait fails.
            assertTrue(waitFor(() -> {
                binding.overlayView.performClick();
                return binding.secondaryAction.getVisibility() == View.VISIBLE;
            }));
        } finally {
            MobileAds.setTestFill(false);
        }
        assertTrue(PackThemeDownloadService.getPackFile(activity, "com.bralerix.theme.kb_theme_2").exists());
    }
}
