/*
 * With the remote config value "theme_detail_plan" set to "2", the item intent helper routes to
 * the style-2 detail screen; the test then drives download, apply and a tap on a related theme. It
 * waits with waitFor for the shown name and the related list, clicks the action button twice with
 * a pause past its one-second guard, and checks that the try-out screen starts with the package
 * while the detail finishes. It then measures and lays out the list so row 0 has a view holder and
 * checks the intent that tap starts. The @After step removes the config entry, deletes the pack
 * and refreshes the theme manager, as all three persist between tests.
 */
package com.bralerix.ui.themes.detail.style2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Waits.waitFor;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ThemeDetailStyle2Binding;
import app.data.remote.ContentServerHolder;
import com.bralerix.model.app.Item;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.themes.detail.ThemeDetailIntents;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import remoteconfig.RemoteConfig;
import theme.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class ThemeDetailStyle2ActivityTest {

    @After
    public void resetPlanAndPack() {
        // The config cache is static, so a leftover plan value would reroute intents in other
        // tests.
        RemoteConfig.cache.remove("theme_detail_plan");
        PackThemeDownloadService.getPackFile(RuntimeEnvironment.getApplication(), "com.bralerix.theme.kb_theme_4").delete();
        ThemeManager.Holder.INSTANCE.refresh();
    }

    @Test
    public void planTwoOpensStyle2WhichDownloadsAppliesAndOpensRelatedThemes() throws Exception {
        ContentServerHolder.INSTANCE.getServer();
        // Set before the intent is built, because the helper picks the target class when it builds
        // it.
        RemoteConfig.cache.put("theme_detail_plan", "2");
        Application app = RuntimeEnvironment.getApplication();
        Item item = new Item();
        item.key = "kb_theme_4";
        item.pkgName = "com.bralerix.theme.kb_theme_4";
        Intent intent = ThemeDetailIntents.newItemIntent(app, item, "popular", "more_apps", 0, "");
        // The routing itself is the first thing under test: plan 2 must select the style-2
        // activity.
        assertEquals(ThemeDetailStyle2Activity.class.getName(), intent.getComponent().getClassName());

        ThemeDetailStyle2Activity activity = Robolectric.buildActivity(ThemeDetailStyle2Activity.class, intent).setup().get();
        ThemeDetailStyle2Binding binding = ThemeDetailStyle2Activity.getBinding(activity);
        // waitFor returns whether the condition came true in time; both the name and at least one
        // related row must be in before counting rows.
        assertTrue(waitFor(() -> "Candy".contentEquals(binding.tvName.getText()) && activity.adapter.getItemCount() > 0));
        // kbtheme_detail's section holds four themes: the shown one is left out, three trim to two.
        assertEquals(2, activity.adapter.getItemCount());
        // No pack file exists for kb_theme_4, so the button offers a download.
        assertEquals("Download", binding.tvAction.getText().toString());

        // The download runs asynchronously; the wait below holds until the label turns to "Apply"
        // and the button is visible.
        binding.tvAction.performClick();
        assertTrue(waitFor(() -> "Apply".contentEquals(binding.tvAction.getText()) && binding.tvAction.getVisibility() == View.VISIBLE));
        Thread.sleep(1001); // the button drops a second click within a second
        binding.tvAction.performClick();
        // getNextStartedActivity takes the latest intent the activity started.
        Intent tryout = shadowOf(activity).getNextStartedActivity();
        assertEquals(TryoutKeyboardActivity.class.getName(), tryout.getComponent().getClassName());
        assertEquals("com.bralerix.theme.kb_theme_4", tryout.getStringExtra("key_package_name"));
        assertTrue(activity.isFinishing());

        RecyclerView list = binding.recyclerList;
        // Under Robolectric the list has no child views until it is measured and laid out; 1080 x
        // 1920 exact fits at least the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, so the
        // layout above is required.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent related = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeDetailStyle2Activity.class.getName(), related.getComponent().getClassName());
        // Row 0 is kb_theme_1, and tapping it opens another style-2 detail for that item.
        assertEquals("kb_theme_1", related.<Item>getParcelableExtra("key_item").key);
    }
}
