package privacy;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.bralerix.ui.main.MainActivity;

/**
 * Back key on the (non-cancelable) privacy dialog: in the EU flow the user must agree, so back is
 * swallowed; otherwise back means "no" and the app leaves.
 */
public final class WallpaperAdapter implements DialogInterface.OnKeyListener {
    private final boolean isEuVersion;
    private final MainActivity activity;

    public WallpaperAdapter(boolean isEuVersion, MainActivity activity) {
        this.isEuVersion = isEuVersion;
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (!isEuVersion && event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            activity.finish();
        }
        return true;
    }
}
