/*
 * With a null directory, the base constructor loads no sound files, so play maps each key type to
 * an AudioManager key press effect instead.
 */
package ui;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/** The default key-click sound theme: the system's own key press effects. */
public class ThemeSoundEffect extends ThemeSound {

    public ThemeSoundEffect(String name) {
        super(name, null);
    }

    public ThemeSoundEffect(ThemeSound theme, Context context, SoundPool soundPool, AudioManager audioManager) {
        // Takes the theme's volume, which play passes to playSoundEffect.
        super(theme, context, soundPool, audioManager, theme.volume);
    }

    @Override
    public void play(KeyType type) {
        // Without an AudioManager, as after the one-argument constructor, nothing plays.
        if (audioManager == null) {
            return;
        }
        int effect;
        if (type == KeyType.Key_Space) {
            effect = AudioManager.FX_KEYPRESS_SPACEBAR;
        } else if (type == KeyType.Key_Enter) {
            effect = AudioManager.FX_KEYPRESS_RETURN;
        } else if (type == KeyType.Key_Del) {
            effect = AudioManager.FX_KEYPRESS_DELETE;
        } else {
            effect = AudioManager.FX_KEYPRESS_STANDARD;
        }
        audioManager.playSoundEffect(effect, volume);
    }
}
