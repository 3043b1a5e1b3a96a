/*
 * Shows a StickerGroup taken from the extras in a four-column grid, using Sticker2ContentBinding
 * for the views. Sticker2ContentViewModel performs the save, and its LiveData values drive the
 * result, the button text, the progress bar and whether the button is enabled. The installed flag
 * decides what the button does: it saves, or it launches the try-out. A save result calls
 * showAction(true), which switches the button to its second role.
 */
package com.bralerix.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.model.Sticker2.StickerGroup;
import com.bralerix.ui.tryout.ObserverAdapter;
import com.ikeyboard.theme.simple.chat.R;

import app.ui.listeners.LaunchTryoutAction;
import app.ui.listeners.SetResultAction;
import app.ui.listeners.SetSubtitleAction;
import app.ui.listeners.UpdateStickersAction;
import app.ui.listeners.UpdateViewStateAction;
import qj.StickerAdapter;
import sticker2.LoadState;
import sticker2.Sticker2ContentViewModel;

/**
 * A sticker pack of the old store (extras "group", "installed"): its name, sticker count and
 * stickers. Add saves the pack to the keyboard's stickers and hands it back to the store as the
 * result (32768, extra "group"); an added pack's action is Apply, which opens the try-out keyboard.
 */
public class Sticker2ContentActivity extends AppCompatActivity {
    /**
     * A single shared factory, so callers build the intent as
     * Sticker2ContentActivity.Companion.newIntent(context, group, installed).
     */
    public static final IntentFactory Companion = new IntentFactory();

    public Sticker2ContentBinding binding;
    public final StickerAdapter stickerAdapter = new StickerAdapter();
    public Sticker2ContentViewModel viewModel;
    public boolean installed;

    public static Sticker2ContentBinding getBinding(Sticker2ContentActivity activity) {
        return activity.binding;
    }

    public static final class IntentFactory {
        public Intent newIntent(Context context, StickerGroup group, boolean installed) {
            return new Intent(context, Sticker2ContentActivity.class).putExtra("group", group).putExtra("installed", installed);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = Sticker2ContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StickerGroup group = getIntent().getParcelableExtra("group");
        // A missing flag counts as not added, so the button first reads Add.
        installed = getIntent().getBooleanExtra("installed", false);
        binding.stickerList.setLayoutManager(new GridLayoutManager(this, 4));
        binding.stickerList.setAdapter(stickerAdapter);
        // ViewModelProvider(this) returns the same view model after a configuration change, which
        // keeps an ongoing save.
        viewModel = new ViewModelProvider(this).get(Sticker2ContentViewModel.class);
        viewModel.setGroup(group);
        // Two observers watch the save result: one sets the activity result through
        // SetResultAction, and the other switches the button to Apply.
        viewModel.getSaveResult().observe(this, new ObserverAdapter(new SetResultAction(this)));
        viewModel.getSaveResult().observe(this, result -> showAction(true));
        viewModel.getProgress().observe(this, progress -> binding.saveProgress.setProgress(progress));
        // While saving, the progress bar shows and the button is disabled, so a second tap cannot
        // start another save.
        viewModel.getSaving().observe(this, saving -> {
            binding.saveProgress.setVisibility(saving ? View.VISIBLE : View.GONE);
            binding.actionButton.setEnabled(!saving);
        });
        binding.titleView.setText(group.name);
        // The stickers come with the group, so the state goes from LOADING straight to LOADED, or
        // to EMPTY when the group has 0 stickers.
        new UpdateViewStateAction(this).invoke(LoadState.LOADING);
        new UpdateStickersAction(this).invoke(group.stickers);
        // The subtitle formats sticker2_count with the number of stickers in the group.
        new SetSubtitleAction(this).invoke(getString(R.string.sticker2_count, group.stickers.size()));
        new UpdateViewStateAction(this).invoke(group.stickers.isEmpty() ? LoadState.EMPTY : LoadState.LOADED);
        showAction(installed);
        // The listener reads installed at tap time, so after showAction(true) the same button
        // launches the try-out instead of saving.
        binding.actionButton.setOnClickListener(v -> {
            if (installed) {
                new LaunchTryoutAction(this).invoke(true);
            } else {
                viewModel.saveSticker2();
            }
        });
    }

    private void showAction(boolean added) {
        // Setting installed here keeps the flag in step with the button label.
        installed = added;
        binding.actionButton.setText(added ? R.string.sticker2_apply : R.string.sticker2_add);
    }
}
