/*
 * Checks which theme name the try-out toolbar shows for a given package and for an empty one,
 * which falls back to the applied theme. It writes a pack with the try-out activity test's helper
 * and refreshes the shared theme manager. It then calls showTheme with the package, and with an
 * empty package before and after selecting that pack.
 */
package com.bralerix.ui.tryout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatActivity;

import com.ikeyboard.theme.simple.chat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import theme.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class TryToolBarLayoutTest {

    @Test
    public void toolbarShowsTheTriedPackThenTheAppliedTheme() throws Exception {
        // A plain AppCompatActivity is enough to give the toolbar a context and resources.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TryoutKeyboardActivityTest.writePack(activity, "com.example.neon", "Neon");
        ThemeManager manager = ThemeManager.Holder.INSTANCE;
        manager.refresh();
        // Built directly with a null attribute set, outside any layout.
        TryToolBarLayout toolBar = new TryToolBarLayout(activity, null);

        toolBar.showTheme("com.example.neon");
        assertEquals("Neon", toolBar.getThemeName());
        // The pack written by writePack holds a preview.png, which gives the logo something to
        // load.
        assertNotNull(toolBar.logoView.getDrawable());

        // No package: the applied theme, which is the app's own until a pack is selected.
        toolBar.showTheme("");
        assertEquals(activity.getString(R.string.app_name), toolBar.getThemeName());
        // selectTheme changes the applied theme in the shared manager, so the empty-package case
        // now resolves to the pack.
        manager.selectTheme(manager.findThemePack("com.example.neon"));
        toolBar.showTheme("");
        assertEquals("Neon", toolBar.getThemeName());
    }
}
