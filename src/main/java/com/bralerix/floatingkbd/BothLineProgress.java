package com.bralerix.floatingkbd;

import android.content.Context;
import android.widget.SeekBar;

/** The floating keyboard's size slider; it tells its listener each value the user moves it to. */
public class BothLineProgress extends SeekBar {
    public ProgressListener listener;

    public BothLineProgress(Context context) {
        super(context);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onProgressChanged(progress);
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

    /** Told of the slider's values; a listener takes only what it needs. */
    public interface ProgressListener {
        default void onProgressChanged(int progress) {
        }
    }
}
