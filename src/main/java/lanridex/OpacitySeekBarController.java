/*
 * Drives an opacity seek bar whose raw progress, 0 to 255, is the opacity passed to a preview
 * listener on every change, without throttling. applyEnabledStyle tints the thumb with the enabled
 * color and hides the cover view, and hide() hides the whole panel.
 */
package lanridex;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.ikeyboard.theme.simple.chat.R;

/**
 * The type Opacity seek bar controller.
 *
 */
public final class OpacitySeekBarController implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public View view;
    public SeekBar seekBar;
    public View hideKeyboardView;
    public PreviewController.PreviewListener listener;
    public View coverView;

    /**
     * Instantiates a new Opacity seek bar controller.
     *
     * @param previewView the preview view
     * @param previewListener the preview listener
     */
    public OpacitySeekBarController(View previewView, PreviewController.PreviewListener previewListener) {
        view = previewView;
        listener = previewListener;
        seekBar = previewView.findViewById(R.id.seek_bar_opacity);
        ImageView iconView = previewView.findViewById(R.id.seek_bar_opacity_icon);
        iconView.setOnClickListener(this);
        hideKeyboardView = previewView.findViewById(R.id.seek_bar_opacity_hide_keyboard);
        // Max 255 makes progress the opacity directly, 0 to 255, with no scaling in getOpacity.
        seekBar.setMax(255);
        hideKeyboardView.setOnClickListener(this);
        coverView = previewView.findViewById(R.id.seek_bar_opacity_cover);
        // The icon and cover are clickable too, but onClick acts only on the hide-keyboard id, so
        // their clicks do nothing here.
        coverView.setOnClickListener(this);
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }

    public int getOpacity() {
        return seekBar.getProgress();
    }

    public void applyEnabledStyle() {
        int color = view.getResources().getColor(R.color.opacity_seek_bar_color_enable);
        Drawable drawable = seekBar.getThumb();
        // A seek bar may have no thumb drawable; in that case only the cover is hidden.
        if (drawable != null) {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        coverView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.seek_bar_opacity_hide_keyboard) {
            if (listener == null) {
                return;
            }
            listener.hideKeyboard();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int opacity, boolean fromUser) {
        if (listener != null) {
            // Reads the value through getOpacity, which equals the opacity argument, and sends
            // every change with no threshold.
            listener.onOpacityChanged(getOpacity());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        getOpacity();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
