/*
 * Wraps the key sound detail layout: inflate creates it with no parent, and the private
 * constructor looks up every view once and keeps it in a public final field. Callers show or hide
 * the status views themselves and use the setters for the applied mark and the download progress.
 */
package com.bralerix.sound.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.simple.chat.R;

/**
 * The views of the key sound detail (activity_sound_content): the sound's image, the Apply
 * (first), Download (second) and downloading (third) status views, and the applied, enabled and
 * completed marks.
 */
public final class SoundContentBinding implements ViewBinding {
    public final View root;
    public final ImageView soundImage;
    public final View firstStatusView;
    public final View secondStatusView;
    public final View thirdStatusView;
    public final View completedView;
    public final View enabledView;
    public final TextView appliedText;
    public final ProgressBar downloadProgress;
    public final TextView progressText;

    /**
     * A layout lacking one of these ids leaves that field null, and the failure shows only when
     * the field is used.
     */
    private SoundContentBinding(View root) {
        this.root = root;
        soundImage = root.findViewById(R.id.sound_image);
        firstStatusView = root.findViewById(R.id.apply_button);
        secondStatusView = root.findViewById(R.id.download_button);
        thirdStatusView = root.findViewById(R.id.progress_layout);
        completedView = root.findViewById(R.id.completed_view);
        enabledView = root.findViewById(R.id.enabled_view);
        appliedText = root.findViewById(R.id.applied_text);
        downloadProgress = root.findViewById(R.id.download_progress);
        progressText = root.findViewById(R.id.progress_text);
    }

    public static SoundContentBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes take effect only once setContentView
        // attaches it.
        return new SoundContentBinding(inflater.inflate(R.layout.activity_sound_content, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }

    public void setApplied(boolean applied) {
        // GONE rather than INVISIBLE, so the hidden text takes no room.
        appliedText.setVisibility(applied ? View.VISIBLE : View.GONE);
    }

    public void setProgress(int progress) {
        // ProgressBar clamps the value to its range, so out-of-range numbers show as empty or
        // full.
        downloadProgress.setProgress(progress);
    }

    public void setProgressText(String text) {
        progressText.setText(text);
    }
}
