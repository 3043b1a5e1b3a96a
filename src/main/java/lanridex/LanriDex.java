package lanridex;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bralerix.tortaren.model.ButtonEffectItem;

import java.util.List;

/**
 * The creator's key press effect over its keyboard preview: message 0 of animationHandler shows
 * the effect's next frame (frameIndex) and asks for the one after; the last frame clears the view.
 */
public final class LanriDex {
    private static final long FRAME_MILLIS = 60L;

    public ButtonEffectItem buttonEffect;
    public final ImageView effectView;
    public int frameIndex;
    public final Handler animationHandler = new Handler(Looper.getMainLooper(), this::showFrame);

    /** Lays the effect view over the preview frame, hidden until an effect plays. */
    public LanriDex(ViewGroup previewFrame) {
        effectView = new ImageView(previewFrame.getContext());
        effectView.setVisibility(View.GONE);
        previewFrame.addView(effectView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showEffectView() {
        effectView.setVisibility(View.VISIBLE);
    }

    private boolean showFrame(Message message) {
        List<String> frames = buttonEffect == null ? null : buttonEffect.getEffectPaths();
        if (frames == null || frameIndex >= frames.size()) {
            effectView.setImageDrawable(null);
            return true;
        }
        effectView.setImageBitmap(BitmapFactory.decodeFile(frames.get(frameIndex++)));
        animationHandler.sendEmptyMessageDelayed(0, FRAME_MILLIS);
        return true;
    }
}
