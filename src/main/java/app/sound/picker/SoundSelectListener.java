/*
 * Click handler for a sound row in SoundListAdapter. It forwards the sound, position and index
 * captured at construction to the owning SoundSelectFragment's onSoundSelected.
 */
package app.sound.picker;

import android.view.View;

import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import soundui.SoundSelectFragment;

public final class SoundSelectListener implements View.OnClickListener {
    public final SoundListAdapter owner;
    public final Sound sound;
    public final int position;
    public final int index;

    public SoundSelectListener(SoundListAdapter owner, Sound sound, int position, int index) {
        this.owner = owner;
        this.sound = sound;
        this.position = position;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Taps are dropped while the adapter's isPlaying flag is set.
        if (owner.isPlaying) {
            return;
        }
        ((SoundSelectFragment) owner.listener).onSoundSelected(sound, position, index);
    }
}
