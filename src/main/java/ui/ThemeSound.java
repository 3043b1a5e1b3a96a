package ui;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.File;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Objects;

/**
 * A key-click sound theme: a folder holding one sound file per key type, named after the type
 * ("normal", "space", "enter", "del", any extension). Built from the folder alone it only
 * describes the theme; built on a SoundPool it loads the files and plays them.
 */
public class ThemeSound {
    public final String name;
    public final File directory;
    public float volume = 1f;
    protected SoundPool soundPool;
    protected AudioManager audioManager;
    private final EnumMap<KeyType, Integer> soundIds = new EnumMap<>(KeyType.class);

    public ThemeSound(String name, File directory) {
        this.name = name;
        this.directory = directory;
    }

    public ThemeSound(ThemeSound theme, Context context, SoundPool soundPool, AudioManager audioManager, float volume) {
        this(theme.name, theme.directory);
        this.soundPool = soundPool;
        this.audioManager = audioManager;
        this.volume = volume;
        File[] files = directory == null ? null : directory.listFiles();
        if (files == null || soundPool == null) {
            return;
        }
        for (KeyType type : KeyType.values()) {
            String key = type.name().substring(4).toLowerCase(Locale.ROOT);
            for (File file : files) {
                if (file.getName().toLowerCase(Locale.ROOT).startsWith(key + ".")) {
                    soundIds.put(type, soundPool.load(file.getPath(), 1));
                    break;
                }
            }
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    /** Plays the type's sound, or the normal key's sound when the type has none. */
    public void play(KeyType type) {
        Integer id = soundIds.get(type);
        if (id == null) {
            id = soundIds.get(KeyType.Key_Normal);
        }
        if (id != null && soundPool != null) {
            soundPool.play(id, volume, volume, 1, 0, 1f);
        }
    }

    public void release() {
        if (soundPool != null) {
            for (int id : soundIds.values()) {
                soundPool.unload(id);
            }
        }
        soundIds.clear();
    }

    /** The same theme: same kind, name and folder. */
    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        ThemeSound other = (ThemeSound) o;
        return Objects.equals(name, other.name) && Objects.equals(directory, other.directory);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, directory);
    }
}
