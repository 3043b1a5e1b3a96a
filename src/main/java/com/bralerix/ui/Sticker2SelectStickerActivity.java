/*
 * Shows one album's images as a multi-choice list and hands the checked paths to the upload step.
 * The album path comes from the EXTRA_ALBUM extra and is read through
 * Sticker2SelectAlbumActivity.images, so the rows match the album step's count and order. Images
 * load on creation when read permission is held, and otherwise after a grant with request code
 * 100. images and the adapter's rows share one order, which the Next button relies on to map
 * checked positions back to files.
 */
package com.bralerix.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ikeyboard.theme.simple.chat.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.RequestStickerPermissionOnDismiss;

/**
 * Second step of a sticker upload: the images of the album (extra "album"), several can be
 * checked; Next opens Sticker2UploadStickerActivity with their paths (extra "stickers").
 * Without storage permission a notice shows first; closing it asks for the permission.
 */
public class Sticker2SelectStickerActivity extends BaseActivity {
    /**
     * Replaced on each load rather than cleared; entry i is list row i.
     */
    public List<File> images = new ArrayList<>();
    public ListView stickerList;
    public Button nextButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.sticker2_select_sticker_title);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        stickerList = new ListView(this);
        stickerList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Height 0 with weight 1 lets the list take the space left above the Next button.
        root.addView(stickerList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        nextButton = new Button(this);
        nextButton.setText(R.string.sticker2_next);
        nextButton.setOnClickListener(v -> {
            ArrayList<String> stickers = new ArrayList<>();
            // This array can keep rows that were checked and then unchecked, stored as false, so
            // each row is tested with get(i) instead of walking the keys.
            SparseBooleanArray checked = stickerList.getCheckedItemPositions();
            for (int i = 0; i < images.size(); i++) {
                if (checked.get(i)) {
                    stickers.add(images.get(i).getPath());
                }
            }
            // With nothing checked, Next does nothing.
            if (!stickers.isEmpty()) {
                startActivity(new Intent(this, Sticker2UploadStickerActivity.class)
                        .putStringArrayListExtra(Sticker2UploadStickerActivity.EXTRA_STICKERS, stickers));
            }
        });
        root.addView(nextButton);
        setContentView(root);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            AlertDialog notice = new AlertDialog.Builder(this).setMessage(R.string.sticker2_storage_rationale)
                    .setPositiveButton(android.R.string.ok, null).create();
            notice.setOnDismissListener(new RequestStickerPermissionOnDismiss(this));
            notice.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 with a first grant loads; a denial leaves the list empty.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        }
    }

    private void loadImages() {
        String album = getIntent().getStringExtra(Sticker2SelectAlbumActivity.EXTRA_ALBUM);
        // A missing album extra gives an empty list instead of a failure on a null path.
        images = album != null ? Sticker2SelectAlbumActivity.images(new File(album)) : new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (File image : images) {
            names.add(image.getName());
        }
        // The multiple-choice row layout draws the check mark that the list's choice mode toggles.
        stickerList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
    }
}
