package com.bralerix.sound.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bralerix.ui.tryout.ObserverAdapter;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import ad.loader.SettingsStore;
import app.sound.ConnectionErrorHandler;
import app.sound.DrawableBinder;
import app.sound.EnabledHandler;
import app.sound.ProgressHandler;
import app.sound.StatusHandler;
import app.sound.ThumbnailLoader;
import app.sound2.SoundTryViewModel;
import app.sound2.SoundTryViewModelFactory;
import keysound.KeySoundManager;
import service.ServiceManager;
import service.ServiceType;

/**
 * The detail of one key sound (intent extra "key_sound"): its image, and by its state Apply,
 * Download or the download's progress; a type-5 sound downloads and unpacks by itself. Apply makes
 * it the keyboard's key sound and opens the try-out with its volume.
 */
public class SoundContentActivity extends AppCompatActivity {
    public SoundContentBinding binding;
    public SoundTryViewModel viewModel;

    public static SoundContentBinding bindingOf(SoundContentActivity activity) {
        return activity.binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SoundContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this, new SoundTryViewModelFactory(getIntent())).get(SoundTryViewModel.class);
        viewModel.state.observe(this, new ObserverAdapter(new StatusHandler(this)));
        viewModel.progress.observe(this, new ObserverAdapter(new ProgressHandler(this)));
        viewModel.previewUrl.observe(this, new ObserverAdapter(new ThumbnailLoader(this)));
        viewModel.previewIcon.observe(this, new ObserverAdapter(new DrawableBinder(this)));
        viewModel.soundMuted.observe(this, new ObserverAdapter(new EnabledHandler(this)));
        viewModel.selectedLiveData.observe(this, new ObserverAdapter(ConnectionErrorHandler.instance));
        binding.firstStatusView.setOnClickListener(v -> apply());
    }

    /** Stores the sound as the key sound, turns key sounds on (off for "Sound Off") and plays it. */
    public void apply() {
        Sound sound = viewModel.sound;
        String label = sound.type == 3 ? sound.pkgName : sound.name;
        SettingsStore.setSoundSetting(label);
        ((SettingsStore) ServiceManager.getService(ServiceType.SERVICE_SETTING)).setSoundEnabled(!"Sound Off".equals(sound.name));
        KeySoundManager.getInstance().playSound(sound);
        viewModel.soundLabel = label;
        viewModel.updateState();
        startActivity(KeyboardSoundTryActivity.newIntent(this));
    }
}
