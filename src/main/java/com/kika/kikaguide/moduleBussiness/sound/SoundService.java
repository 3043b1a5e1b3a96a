/*
 * Builds a fresh list of key sounds on every call, in a fixed order: the two built-in entries,
 * then a theme entry when the current theme settings report a sound, then one entry per installed
 * package whose name starts with the pack prefix. The private helper fills the fields that both
 * built-ins share.
 */
package com.kika.kikaguide.moduleBussiness.sound;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import java.util.ArrayList;

import app.context.AppContextHolder;
import theme.KeyboardSettingsInfo;
import theme.ThemeManager;

/**
 * The key sounds on the device: "Sound Off" and "Default" (type 2), the current theme's own sound
 * (type 4) when it has one, and installed sound-pack apps (type 3, package name under
 * SOUND_PACK_PREFIX).
 */
public final class SoundService {
    public static final String SOUND_PACK_PREFIX = "com.ikeyboard.sound.";

    public ArrayList<Sound> querySoundsFromLocal() {
        ArrayList<Sound> sounds = new ArrayList<>();
        sounds.add(builtIn("Sound Off", "sound_off"));
        sounds.add(builtIn("Default", "sound_default"));
        // The settings can be null before a theme is loaded; the theme entry is then left out, and
        // the list starts with the two built-ins.
        KeyboardSettingsInfo settingsInfo = ThemeManager.Holder.INSTANCE.settingsInfo;
        if (settingsInfo != null && settingsInfo.hasSound()) {
            Sound theme = new Sound();
            theme.name = "Theme.Sound";
            theme.type = 4;
            sounds.add(theme);
        }
        Context context = AppContextHolder.getInstance().getContext();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if (info.packageName.startsWith(SOUND_PACK_PREFIX)) {
                Sound pack = new Sound();
                pack.pkgName = info.packageName;
                // A pack has no separate display name here, so its package name serves as its
                // name, and its icon stays null.
                pack.name = info.packageName;
                pack.type = 3;
                sounds.add(pack);
            }
        }
        return sounds;
    }

    private static Sound builtIn(String name, String icon) {
        Sound sound = new Sound();
        sound.name = name;
        sound.icon = icon;
        sound.type = 2;
        return sound;
    }
}
