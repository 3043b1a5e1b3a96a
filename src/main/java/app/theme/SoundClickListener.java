/*
 * Click handler for one sound cell. Unless the sound is locked, it forwards the holder, sound and
 * position to the sound fragment and logs a click event that records whether the sound is VIP.
 */
package app.theme;

import android.view.View;

import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.bralerix.event.app.EventLogger;

import app.context.AppContextHolder;
import lanridex.SoundItemHolder;
import theme.creator.fragment.SoundFragment;

public final class SoundClickListener implements View.OnClickListener {
    public final SoundAdapter adapter;
    /**
     * Fixed when the listener is created; a locked cell ignores taps.
     */
    public final boolean locked;
    public final Sound sound;
    public final SoundItemHolder holder;
    public final int position;

    public SoundClickListener(SoundAdapter adapter, boolean locked, Sound sound, SoundItemHolder holder, int position) {
        this.adapter = adapter;
        this.locked = locked;
        this.sound = sound;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SoundAdapter adapter = this.adapter;
        boolean locked = this.locked;
        Sound sound = this.sound;
        SoundItemHolder holder = this.holder;
        int position = this.position;

        // Both conditions are needed: a locked cell or an adapter without a listener neither
        // selects nor logs.
        if (!locked && adapter.listener != null) {
            ((SoundFragment)adapter.listener).onSoundSelected(holder, sound, position);
            EventLogger.Params params = new EventLogger.Params();
            // A vip_status of 1 is logged as "1"; every other value is logged as "0".
            params.put("vip", sound.vip_status == 1 ? "1" : "0");
            AppContextHolder.getInstance().getContext();
            EventLogger.log("customized_sound", "click", "show", params);
        }
    }
}
