package ui;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.AppContextHolder;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import core.PrefHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Finds the downloaded key-click sounds, each unpacked into its own folder under files/sound from
 * the zip beside it; the downloaded sounds are listed in the preferences "sound_download".
 */
public final class SoundDownloadManager {
    /** The sound made of the system's key press effects. */
    public static final String DEFAULT_SOUND = "Default";
    private static final SoundDownloadManager INSTANCE = new SoundDownloadManager();
    private static final String KEY_DOWNLOADED = "downloaded_sounds";

    private SoundDownloadManager() {
    }

    public static SoundDownloadManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences("sound_download", Context.MODE_PRIVATE);
    }

    /** The downloaded sounds, oldest first. */
    public ArrayList<Sound> getDownloadedSounds() {
        ArrayList<Sound> sounds = new Gson().fromJson(prefs().getString(KEY_DOWNLOADED, "[]"), new TypeToken<ArrayList<Sound>>() {
        }.getType());
        return sounds == null ? new ArrayList<>() : sounds;
    }

    public void saveDownloadedSounds(ArrayList<Sound> sounds) {
        prefs().edit().putString(KEY_DOWNLOADED, new Gson().toJson(sounds)).apply();
    }

    /** How many of the sounds, from the first, are free: all of them here. */
    public int getFreeCount(ArrayList<Sound> sounds) {
        return sounds.size();
    }

    /** The names of the bought (unlocked) sounds, kept as a JSON list in "pref_local_bought_sounds". */
    public ArrayList<String> getBoughtSoundNames() {
        try {
            return new ArrayList<>(LoganSquare.parseList(PrefHelper.getString("pref_local_bought_sounds", "[]"), String.class));
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    /** Where the sound's zip is downloaded to. */
    public String getLocalPath(Sound sound) {
        return getZipPath(sound);
    }

    public String getZipPath(Sound sound) {
        return directoryOf(sound.name).getPath() + ".zip";
    }

    public String getDirectory(Sound sound) {
        return directoryOf(sound.name).getPath();
    }

    /** Unpacked, with at least the normal key's sound. */
    public boolean isReady(Sound sound) {
        File[] files = directoryOf(sound.name).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith("normal.")) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isDownloaded(Sound sound) {
        return getDownloadedSounds().contains(sound) && isReady(sound);
    }

    /** Lists the unpacked sound among the downloaded ones and drops its zip. */
    public void markReady(Sound sound) {
        ArrayList<Sound> sounds = getDownloadedSounds();
        if (!sounds.contains(sound)) {
            sounds.add(sound);
            saveDownloadedSounds(sounds);
        }
        new File(getZipPath(sound)).delete();
    }

    /** The folder a sound is unpacked into. */
    static File directoryOf(String name) {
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
