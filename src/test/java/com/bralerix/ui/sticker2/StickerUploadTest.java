/*
 * Robolectric tests of the sticker upload flow. The first test runs the album, sticker and upload
 * screens in turn, each built by hand from the intent the previous screen started, with two PNGs
 * written by png into a Cats folder under Pictures. It then checks the sticker info the local
 * content server received. The second test starts the upload screen directly with one cached image
 * and stops the server to force a network failure, and it restarts the server in finally so that
 * later tests find it running.
 */
package com.bralerix.ui.sticker2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Waits.waitFor;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.bralerix.ui.Sticker2SelectAlbumActivity;
import com.bralerix.ui.Sticker2SelectStickerActivity;
import com.bralerix.ui.Sticker2UploadStickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.data.remote.ContentServerHolder;

@RunWith(RobolectricTestRunner.class)
public class StickerUploadTest {

    /**
     * Writes an empty ARGB square of size by size pixels as a PNG, creating the folder first. The
     * size becomes the image's width, so b.png at 16 gives width 16.
     */
    private static File png(File dir, String name, int size) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void albumThenStickersThenUploadShowsUploaded() throws Exception {
        ContentServerHolder.INSTANCE.getServer();
        // Two images in this folder make the album label "Cats (2)".
        File cats = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Cats");
        png(cats, "a.png", 8);
        png(cats, "b.png", 16);

        Sticker2SelectAlbumActivity albums = Robolectric.buildActivity(Sticker2SelectAlbumActivity.class).setup().get();
        // A notice dialog opens first. Dismissing it leads to the permission request with code
        // 100.
        AlertDialog notice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        notice.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, shadowOf(albums).getLastRequestedPermission().requestCode);
        // The grant is set on the shadow application and then delivered by hand, since Robolectric
        // shows no permission prompt.
        shadowOf(albums.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        albums.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Cats (2)", albums.albumList.getAdapter().getItem(0));

        // Clicking position 0 with a null view opens the sticker picker for the Cats album.
        albums.albumList.performItemClick(null, 0, 0);
        Intent pick = shadowOf(albums).getNextStartedActivity();
        Sticker2SelectStickerActivity stickers = Robolectric.buildActivity(Sticker2SelectStickerActivity.class, pick).setup().get();
        assertEquals(2, stickers.stickerList.getAdapter().getCount());
        stickers.stickerList.setItemChecked(0, true);
        stickers.stickerList.setItemChecked(1, true);
        // With both stickers checked, Next starts the upload screen with them.
        stickers.nextButton.performClick();
        Intent upload = shadowOf(stickers).getNextStartedActivity();

        Sticker2UploadStickerActivity screen = Robolectric.buildActivity(Sticker2UploadStickerActivity.class, upload).setup().get();
        screen.authorInput.setText("Ann");
        screen.groupInput.setText("Cats");
        screen.uploadButton.performClick();
        // The test pairs state 2 with the Uploaded label.
        waitFor(() -> screen.uploadState == 2);
        assertEquals("Uploaded", screen.stateView.getText().toString());
        String sent = ContentServerHolder.INSTANCE.getServer().uploadedStickerInfos.get(0);
        // The sent info holds both typed fields and width 16, which comes from b.png.
        assertTrue(sent, sent.contains("\"author\":\"Ann\"") && sent.contains("\"group\":\"Cats\"") && sent.contains("\"width\":16"));
    }

    @Test
    public void uploadWithTheServerDownShowsANetworkError() throws Exception {
        // A single image in the cache directory skips the album and sticker screens.
        ArrayList<String> one = new ArrayList<>();
        one.add(png(ApplicationProvider.getApplicationContext().getCacheDir(), "c.png", 8).getPath());
        Sticker2UploadStickerActivity screen = Robolectric.buildActivity(Sticker2UploadStickerActivity.class,
                new Intent().putStringArrayListExtra(Sticker2UploadStickerActivity.EXTRA_STICKERS, one)).setup().get();
        // The server is stopped only after setup, so the screen itself starts normally and only
        // the upload fails.
        ContentServerHolder.INSTANCE.stop();
        try {
            screen.uploadButton.performClick();
            // Waits until the state leaves 1. The test then expects state 3, with the button
            // enabled again.
            waitFor(() -> screen.uploadState != 1);
        } finally {
            ContentServerHolder.INSTANCE.restart();
        }
        assertEquals(3, screen.uploadState);
        assertTrue(screen.uploadButton.isEnabled());
    }
}
