/*
 * Looks up the views of activity_sticker2_content by id, once, in the private constructor, and
 * holds them as final fields. inflate is the only way to create an instance. getRoot serves the
 * ViewBinding contract, and setContentLoaded toggles the sticker container's visibility.
 */
package com.bralerix.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.simple.chat.R;

/**
 * The views of a sticker-2 pack's detail (activity_sticker2_content): title, subtitle, the
 * sticker grid and its loading, empty, error and hint views, the Add/Apply action and its
 * progress.
 */
public final class Sticker2ContentBinding implements ViewBinding {
    public final View root;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View subtitleLoading;
    public final View contentLayout;
    public final View stickerContainer;
    public final RecyclerView stickerList;
    public final View loadingView;
    public final View emptyView;
    public final View errorView;
    public final View hintView;
    public final Button actionButton;
    public final ProgressBar saveProgress;

    /**
     * findViewById returns null for an id that the inflated layout lacks, so a field can be null.
     */
    private Sticker2ContentBinding(View root) {
        this.root = root;
        titleView = root.findViewById(R.id.sticker2_title);
        subtitleView = root.findViewById(R.id.sticker2_subtitle);
        subtitleLoading = root.findViewById(R.id.sticker2_subtitle_loading);
        contentLayout = root.findViewById(R.id.sticker2_content_layout);
        stickerContainer = root.findViewById(R.id.sticker2_sticker_container);
        stickerList = root.findViewById(R.id.sticker2_sticker_list);
        loadingView = root.findViewById(R.id.sticker2_loading);
        emptyView = root.findViewById(R.id.sticker2_empty);
        errorView = root.findViewById(R.id.sticker2_error);
        hintView = root.findViewById(R.id.sticker2_hint);
        actionButton = root.findViewById(R.id.sticker2_action);
        saveProgress = root.findViewById(R.id.sticker2_save_progress);
    }

    public static Sticker2ContentBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and no attach means the root's layout_ attributes are not
        // applied here.
        return new Sticker2ContentBinding(inflater.inflate(R.layout.activity_sticker2_content, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The sticker grid shows once the pack's stickers are in. */
    public void setContentLoaded(boolean loaded) {
        // INVISIBLE rather than GONE keeps the container's space in the layout while it is hidden.
        stickerContainer.setVisibility(loaded ? View.VISIBLE : View.INVISIBLE);
    }
}
