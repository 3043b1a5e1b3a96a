package androidx.camera.core;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

/**
 * The app's activity-result callbacks chosen by {@code kind}: kind 6 applies
 * the try-out theme once the keyboard setup screen returns RESULT_OK.
 */
public final class TryoutSetupResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int kind;

    public TryoutSetupResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 6:
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ((TryoutKeyboardActivity) target).applyTheme();
                }
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
