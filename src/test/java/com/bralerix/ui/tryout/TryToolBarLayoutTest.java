package com.bralerix.ui.tryout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import com.bralerix.service.PackThemeDownloadService;
import com.ikeyboard.theme.simple.chat.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import theme.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class TryToolBarLayoutTest {

    private static void writePack(Context context, String packageName, String name) throws Exception {
        File file = PackThemeDownloadService.getPackFile(context, packageName);
        file.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("theme.json"));
            zip.write(("{\"name\": \"" + name + "\", \"packageName\": \"" + packageName + "\"}").getBytes("UTF-8"));
            zip.putNextEntry(new ZipEntry("preview.png"));
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, zip);
        }
    }

    @Test
    public void toolbarShowsTheTriedPackThenTheAppliedTheme() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        writePack(activity, "com.example.neon", "Neon");
        ThemeManager manager = ThemeManager.Holder.INSTANCE;
        manager.refresh();
        TryToolBarLayout toolBar = new TryToolBarLayout(activity, null);

        toolBar.showTheme("com.example.neon");
        assertEquals("Neon", toolBar.getThemeName());
        assertNotNull(toolBar.logoView.getDrawable());

        // No package: the applied theme, which is the app's own until a pack is selected.
        toolBar.showTheme("");
        assertEquals(activity.getString(R.string.app_name), toolBar.getThemeName());
        manager.selectTheme(manager.findThemePack("com.example.neon"));
        toolBar.showTheme("");
        assertEquals("Neon", toolBar.getThemeName());
    }
}
