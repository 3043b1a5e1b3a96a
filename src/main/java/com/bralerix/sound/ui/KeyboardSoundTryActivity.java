/*
 * Shows a screen for trying the key sound and keeps the toolbar's seek bar in step with the volume
 * held by KeyboardSoundTryViewModel. onCreate inflates the layout, wraps its views in a
 * TryToolbarBinding, then wires the close button, the container's touch listener and the seek bar.
 * Data runs both ways: the view model's volume (a fraction) is pushed into the bar as a
 * percentage, and a user drag is sent back as a fraction. getBinding returns null until onCreate
 * has run.
 */
package com.bralerix.sound.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.bralerix.sound.ui.viewmodel.KeyboardSoundTryViewModel;
import com.bralerix.ui.tryout.TryToolBarLayout;
import com.ikeyboard.theme.simple.chat.R;

import app.binding.TryToolbarBinding;
import app.sound.SoundTryTouchListener;

/**
 * Try-out of the applied key sound: a text field to type in, and the key sound volume on the
 * toolbar's seek bar (0-100), whose touch band SoundTryTouchListener widens.
 */
public class KeyboardSoundTryActivity extends AppCompatActivity {
    private TryToolbarBinding binding;
    public KeyboardSoundTryViewModel viewModel;

    public static Intent newIntent(Context context) {
        return new Intent(context, KeyboardSoundTryActivity.class);
    }

    public TryToolbarBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; setContentView attaches it afterwards.
        View root = getLayoutInflater().inflate(R.layout.activity_keyboard_sound_try, null, false);
        // Each cast must match the layout's view type, or onCreate fails with a
        // ClassCastException.
        binding = new TryToolbarBinding((ConstraintLayout) root, (FrameLayout) root.findViewById(R.id.container_layout),
                (AppCompatImageView) root.findViewById(R.id.close_button), (AppCompatEditText) root.findViewById(R.id.input_edit_text),
                root.findViewById(R.id.background_view), (SeekBar) root.findViewById(R.id.size_seek_bar),
                (TryToolBarLayout) root.findViewById(R.id.toolbar_layout), root.findViewById(R.id.divider_view));
        setContentView(root);
        // The provider hands back the same view model after a configuration change, so the volume
        // is not read again on rotation.
        viewModel = new ViewModelProvider(this).get(KeyboardSoundTryViewModel.class);
        binding.closeButton.setOnClickListener(v -> finish());
        binding.containerLayout.setOnTouchListener(new SoundTryTouchListener(this));
        // Fraction to percent, e.g. 0.555 becomes round(55.5) = 56.
        viewModel.getVolume().observe(this, volume -> binding.sizeSeekBar.setProgress(Math.round(volume * 100)));
        binding.sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress from the observer also calls this listener, with fromUser false;
                // without the check every read volume would be written straight back.
                if (fromUser) {
                    // Percent back to a fraction, e.g. 56 becomes 0.56.
                    viewModel.setKeyboardSoundVolume(progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
