/*
 * Writes a small theme pack to disk and checks that the try-out keyboard screen previews it and
 * applies it. writePack builds a zip with a theme.json and a 4 x 4 PNG at the path the pack
 * service uses; TryToolBarLayoutTest reuses it. The test sets up keyboards, writes and registers
 * the pack, starts the activity with the factory's intent for the package and the source "store",
 * and idles the looper. It then checks the toolbar name, the preview's layout flag, the strip icon
 * colour and that tapping apply makes the manager report the pack applied.
 */
package com.bralerix.ui.tryout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.LightingColorFilter;
import android.view.View;

import app.binding.TryoutKeyboardActivityBinding;

import com.bralerix.service.PackThemeDownloadService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import testsupport.Keyboards;
import theme.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class TryoutKeyboardActivityTest {

    /** A downloaded theme pack with a name and a preview, as the pack service stores it. */
    static void writePack(Context context, String packageName, String name) throws Exception {
        // Same path the pack service reports, so the theme manager's refresh finds the file.
        File file = PackThemeDownloadService.getPackFile(context, packageName);
        // The packs folder may not exist yet in a fresh test app.
        file.getParentFile().mkdirs();
        // Closing the stream writes the zip's central directory; the file is not a readable
        // archive until then.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("theme.json"));
            // The JSON is built by string joining, so name and packageName must not contain quotes
            // or backslashes. The colour #FF39FF14 is the ARGB value asserted below as 0xFF39FF14.
            zip.write(("{\"name\": \"" + name + "\", \"packageName\": \"" + packageName + "\", \"colorSuggested\": \"#FF39FF14\"}").getBytes("UTF-8"));
            zip.putNextEntry(new ZipEntry("preview.png"));
            // compress writes the PNG straight into the current zip entry; PNG is lossless, so the
            // quality value has no effect.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, zip);
        }
    }

    @Test
    public void triedPackIsPreviewedAndAppliedByActivate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Keyboards.setUp(app);
        writePack(app, "com.example.neon", "Neon");
        ThemeManager.Holder.INSTANCE.refresh();

        TryoutKeyboardActivity activity = Robolectric.buildActivity(TryoutKeyboardActivity.class,
                TryoutKeyboardActivity.intentFactory.createThemeIntent(app, "com.example.neon", "store")).setup().get();
        // Runs the tasks the activity posted during setup, such as loading the pack, before the
        // checks.
        ShadowLooper.idleMainLooper();
        TryoutKeyboardActivityBinding binding = (TryoutKeyboardActivityBinding) activity.getBinding();

        assertEquals("Neon", binding.toolBar.getThemeName());
        assertTrue(binding.previewView.layoutDone);
        // The preview's strip icons take the pack's suggestion colour.
        assertEquals(0xFF39FF14, ((LightingColorFilter) binding.previewView.controller.leftIcon.getColorFilter()).getColorMultiply());
        assertEquals(View.VISIBLE, binding.applyText.getVisibility());
        binding.applyText.performClick();
        // isApplied reads the shared manager, so the click must have gone through it.
        assertTrue(ThemeManager.Holder.INSTANCE.isApplied("com.example.neon"));
    }
}
