package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/**
 * Result of the keyboard setup started from a theme detail page in setup mode: once setup
 * succeeded, the page goes on to the try-out keyboard.
 */
public final class SetupResultCallback implements ActivityResultCallback<ActivityResult> {
    private final ThemeDetailActivity activity;

    public SetupResultCallback(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Any result other than RESULT_OK does nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.openTryout();
        }
    }
}
