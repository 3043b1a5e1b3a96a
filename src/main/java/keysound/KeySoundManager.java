/*
 * Holds a process-wide key click player. A lazily created singleton owns an AudioManager, a
 * SoundPool on the system stream limited to two streams, and the current ThemeSound player.
 * setSound, playSound and reload replace that player, playKeySound plays it for a view id at the
 * stored volume, and release frees the manager, pool and player.
 */
package keysound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import app.context.AppContextHolder;

import com.ikeyboard.theme.simple.chat.R;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import java.util.HashMap;
import java.util.Objects;

import ad.loader.SettingsStore;

import service.ServiceManager;
import service.ServiceType;

import ui.KeyType;
import ui.SoundDownloadManager;
import ui.ThemeSound;
import ui.ThemeSoundEffect;

public final class KeySoundManager {

    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile KeySoundManager instance;

    /**
     * Maps three view ids to the space, enter and delete key types; any other id plays the normal
     * key sound.
     */
    public static final HashMap<Integer, KeyType> keySoundMap = new HashMap<>();

    static {
        keySoundMap.put(R.id.function5, KeyType.Key_Space);
        keySoundMap.put(R.id.icon_container8, KeyType.Key_Enter);
        keySoundMap.put(R.id.icon_container5, KeyType.Key_Del);
    }

    public AudioManager audioManager;
    public SoundPool soundPool;
    public ThemeSound currentPlayer;

    public static KeySoundManager getInstance() {

        if (instance == null) {
            synchronized (KeySoundManager.class) {
                if (instance == null) {
                    instance = new KeySoundManager();
                }
            }
        }
        if (instance != null) {
            Objects.requireNonNull(instance);
            KeySoundManager manager = instance;
            Context context = AppContextHolder.getInstance().getContext();
            // After release clears audioManager, the next getInstance call rebuilds both the
            // manager and the pool; with no context available, both stay null.
            if (manager.audioManager == null && context != null) {
                manager.audioManager = (AudioManager) context.getSystemService(
                        Context.AUDIO_SERVICE);
                manager.soundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 0);
            }
        }
        return instance;
    }

    public final void release() {
        audioManager = null;
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        if (currentPlayer != null) {
            currentPlayer.release();
            currentPlayer = null;
        }
    }

    public final void playKeySound(int keyCode) {
        // Does nothing until setSound, playSound or reload has created a player.
        if (currentPlayer == null) return;

        KeyType keyType = keySoundMap.get(keyCode);
        if (keyType == null) keyType = KeyType.Key_Normal;

        SettingsStore settingsStore =
                (SettingsStore) ServiceManager.getService(ServiceType.SERVICE_SETTING);

        // The volume is read from the settings service on every key press, so a new volume takes
        // effect on the next key.
        float volume = settingsStore.getKeySoundVolume();
        currentPlayer.setVolume(volume);

        currentPlayer.play(keyType);
    }

    /**
     * Switches players only when the converted theme differs from the current player by equals; a
     * sound that converts to null releases and clears the current player.
     */
    public final void playSound(Sound sound) {
        if (sound == null) return;
        ThemeSound theme = SoundDownloadManager.toThemeSound(sound);

        Context context = AppContextHolder.getInstance().getContext();
        if (context == null) return;

        if (currentPlayer == null || !currentPlayer.equals(theme)) {

            if (currentPlayer != null) {
                currentPlayer.release();
            }

            if (theme == null) {
                currentPlayer = null;
                return;
            }

            if (soundPool == null) {
                soundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 0);
            }

            if (theme instanceof ThemeSoundEffect) {
                // ThemeSoundEffect themes get an effect player with no volume argument; every
                // other theme passes its own volume.
                currentPlayer =
                        new ThemeSoundEffect(theme, AppContextHolder.getInstance().getContext(), soundPool,
                                audioManager);

            } else {
                currentPlayer =
                        new ThemeSound(theme, AppContextHolder.getInstance().getContext(), soundPool, audioManager,
                                theme.volume);
            }
        }
    }

    /** Makes theme the key-click sound, building its player on the pool; null turns it off. */
    public final void setSound(ThemeSound theme) {
        // The old player is released before the context check, so a null theme or a missing
        // context leaves no player at all.
        if (currentPlayer != null) {
            currentPlayer.release();
            currentPlayer = null;
        }
        Context context = AppContextHolder.getInstance().getContext();
        if (theme == null || context == null) {
            return;
        }
        if (soundPool == null) {
            soundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 0);
        }
        currentPlayer = theme instanceof ThemeSoundEffect
                ? new ThemeSoundEffect(theme, context, soundPool, audioManager)
                : new ThemeSound(theme, context, soundPool, audioManager, theme.volume);
    }

    /** Makes the stored key sound the key-click sound again. */
    public final void reload() {
        setSound(SoundDownloadManager.loadSound(SettingsStore.getSoundSetting(null)));
    }
}
