package app.dispatch;

import android.app.Activity;
import android.content.Context;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.tallatro.gwp.WallpaperSettings;
import app.garvorix.GarvoRixFragment;
import app.wallpaper.WallpaperSetDialog;

/**
 * Routes activity results through one class (kind 12: GarvoRixFragment, any other kind:
 * WallpaperSetDialog). `kind` decides which cast and branch apply, so `target` must be of the type that the matching branch casts to, or a
 * ClassCastException is thrown.
 */
public final class CallbackRouter implements ActivityResultCallback {

    public final int kind;
    public final Object target;

    public CallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object o) {
        switch (kind) {
            case 12:
                GarvoRixFragment fragment = (GarvoRixFragment) target;
                ActivityResult activityResult = (ActivityResult) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any result other than RESULT_OK does nothing.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    fragment.openTryoutKeyboard();
                }
                return;

            default:
                WallpaperSetDialog dialog = (WallpaperSetDialog) target;
                ActivityResult activityResult1 = (ActivityResult) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
                // On success the gravity settings are saved and the dialog dismisses itself. Otherwise the
                // dialog stays open and only the loading flag is cleared.
                if (activityResult1.getResultCode() == Activity.RESULT_OK) {
                    WallpaperSettings wallpaperSettings = WallpaperSettings.INSTANCE;
                    Context applicationContext = dialog.requireContext().getApplicationContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "requireContext().applicationContext");
                    // Only a gravity wallpaper is saved here; video and parallax saved theirs
                    // before the chooser opened.
                    if (dialog.getViewModel().gravityResultLiveData.getValue() != null) {
                        wallpaperSettings.saveToPreferences(applicationContext);
                    }
                    dialog.setResultAndDismiss(0);
                } else {
                    dialog.getViewModel().loading.setValue(Boolean.FALSE);
                }
        }
    }
}
