/*
 * Lists folders that hold images so the user can pick one as a sticker album. onCreate builds a
 * bare ListView whose clicks index into albums. If read permission is held, albums load at once;
 * otherwise the rationale dialog's dismiss listener takes over, and onRequestPermissionsResult
 * loads them after a grant. loadAlbums fills albums and the adapter's labels in step, so list row
 * i always names albums[i]. The static images scan is also used by the sticker step to list one
 * album's files.
 */
package com.bralerix.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ikeyboard.theme.simple.chat.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.ui.listeners.RequestAlbumPermissionOnDismiss;

/**
 * First step of a sticker upload: the albums (the Pictures and DCIM folders and their sub-folders
 * that hold images). An album opens Sticker2SelectStickerActivity (extra "album", its path).
 * Without storage permission a notice shows first; closing it asks for the permission.
 */
public class Sticker2SelectAlbumActivity extends BaseActivity {
    public static final String EXTRA_ALBUM = "album";

    /**
     * Kept in the same order as the adapter's labels, which lets the click listener turn a row
     * position straight into a folder.
     */
    public final List<File> albums = new ArrayList<>();
    public ListView albumList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.sticker2_select_album_title);
        albumList = new ListView(this);
        albumList.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(this, Sticker2SelectStickerActivity.class).putExtra(EXTRA_ALBUM, albums.get(position).getPath())));
        setContentView(albumList);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadAlbums();
        } else {
            AlertDialog notice = new AlertDialog.Builder(this).setMessage(R.string.sticker2_storage_rationale)
                    .setPositiveButton(android.R.string.ok, null).create();
            notice.setOnDismissListener(new RequestAlbumPermissionOnDismiss(this));
            notice.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 with a first grant loads; a denial leaves the list empty.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadAlbums();
        }
    }

    private void loadAlbums() {
        // Cleared first so a repeated load does not add the same folders twice.
        albums.clear();
        List<String> names = new ArrayList<>();
        for (String type : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM}) {
            File root = Environment.getExternalStoragePublicDirectory(type);
            List<File> dirs = new ArrayList<>();
            // The root itself counts as an album when it holds images directly, and it comes
            // before its sub-folders.
            dirs.add(root);
            // Only one level of sub-folders is scanned; listFiles gives null for a missing or
            // unreadable folder, which the check below skips.
            File[] children = root.listFiles(File::isDirectory);
            if (children != null) {
                // Sorted by path, so sub-folders appear in name order, e.g. Pictures/Camera before
                // Pictures/Screenshots.
                Arrays.sort(children);
                dirs.addAll(Arrays.asList(children));
            }
            for (File dir : dirs) {
                int count = images(dir).size();
                // Folders without images are left out; a folder with twelve images is labelled
                // like "Camera (12)".
                if (count > 0) {
                    albums.add(dir);
                    names.add(dir.getName() + " (" + count + ")");
                }
            }
        }
        albumList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    /** The image files of a folder, by name. */
    public static List<File> images(File dir) {
        // Matches by extension only, lowercased with the ROOT locale: "A.JPEG" and "b.webp" pass,
        // while "c.bmp" and sub-folders do not.
        File[] files = dir.listFiles(file -> file.isFile() && file.getName().toLowerCase(Locale.ROOT)
                .matches(".*\\.(png|jpe?g|gif|webp)"));
        // A null listing gives an empty list rather than null, so callers can read size()
        // directly.
        List<File> images = new ArrayList<>(files != null ? Arrays.asList(files) : new ArrayList<>());
        // A null comparator sorts by the files' natural order, which is by path.
        images.sort(null);
        return images;
    }
}
