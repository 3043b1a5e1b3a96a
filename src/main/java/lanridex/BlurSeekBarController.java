/*
 * Maps a blur seek bar's progress to a blur radius and passes it to a preview listener. Updates
 * are throttled while dragging, and a final value is sent when the drag stops. blurValue holds the
 * last radius sent and is shared by the drag callbacks as the baseline for the threshold.
 */
package lanridex;

import android.view.View;
import android.widget.SeekBar;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.event.app.EventLogger;

/**
 * Blur seek bar controller.
 *
 */
public final class BlurSeekBarController implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public View view;
    public SeekBar seekBar;
    public PreviewController.PreviewListener listener;
    public View iconView;
    public float blurValue;
    public View hideKeyboardView;

    /**
     * Instantiates a new Blur seek bar controller.
     *
     * @param previewView the preview view
     * @param previewListener the preview listener
     */
    public BlurSeekBarController(View previewView, PreviewController.PreviewListener previewListener) {
        view = previewView;
        listener = previewListener;
        seekBar = previewView.findViewById(R.id.seek_bar_blur);
        iconView = previewView.findViewById(R.id.seek_bar_blur_icon);
        iconView.setOnClickListener(this);
        hideKeyboardView = previewView.findViewById(R.id.seek_bar_blur_hide_keyboard);
        hideKeyboardView.setOnClickListener(this);
    }

    public float getBlurRadius() {
        // Each progress step adds a quarter unit of radius on top of a floor of 1: progress 0
        // gives 1.0, and progress 20 gives 6.0.
        return seekBar.getProgress() / 4f + 1f;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.seek_bar_blur_hide_keyboard) {
            if (listener == null) {
                return;
            }
            listener.hideKeyboard();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Mid-drag, only a change of more than 2 radius units (more than 8 progress steps) is
        // reported. From 3.0, progress 12 (4.0) is skipped, while progress 28 (8.0) is sent and
        // becomes the new baseline.
        if (Math.abs(blurValue - getBlurRadius()) > 2f && listener != null) {
            blurValue = getBlurRadius();
            listener.onBlurChanged(blurValue, false);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        blurValue = getBlurRadius();
        seekBar.getContext();
        EventLogger.EventParams params = new EventLogger.EventParams();
        params.put("type", "blur");
        EventLogger.report("custom_background", "slide", "show", params);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            blurValue = getBlurRadius();
            // true marks the final value of the drag, while the mid-drag reports pass false.
            listener.onBlurChanged(blurValue, true);
        }
    }
}
