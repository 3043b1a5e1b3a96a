package ui;

import android.content.Context;

import app.context.AppContextHolder;

import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import java.io.File;

/** Finds the downloaded key-click sounds, each unpacked into its own folder under files/sound. */
public final class SoundDownloadManager {
    /** The sound made of the system's key press effects. */
    public static final String DEFAULT_SOUND = "Default";

    private SoundDownloadManager() {
    }

    /** The folder a sound is unpacked into. */
    private static File directoryOf(String name) {
        Context context = AppContextHolder.getInstance().getContext();
        return new File(new File(context.getFilesDir(), "sound"), name);
    }

    /**
     * The theme of the named sound: the default effects, or the downloaded folder; null when the
     * name is null or the sound has not been downloaded.
     */
    public static ThemeSound loadSound(String name) {
        if (name == null) {
            return null;
        }
        if (DEFAULT_SOUND.equals(name)) {
            return new ThemeSoundEffect(name);
        }
        File directory = directoryOf(name);
        return directory.isDirectory() ? new ThemeSound(name, directory) : null;
    }

    public static ThemeSound toThemeSound(Sound sound) {
        return loadSound(sound.name);
    }
}
