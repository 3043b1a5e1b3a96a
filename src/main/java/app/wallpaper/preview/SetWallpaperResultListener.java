/*
 * Handles the "wallpaper_set" fragment result that arrives after the user picks where to apply a
 * wallpaper. It starts a background save for non-internal wallpapers and then either shows the
 * rate dialog or goes straight to the result screen. Next it logs an "apply" event tagged with the
 * chosen target and unregisters itself. showSetAsDialog registers a fresh instance before each
 * dialog, so one result is handled per registration.
 */
package app.wallpaper.preview;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;

import com.bralerix.data.model.wallpaper.Wallpaper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import theme.rate.RateDialog;

import wallpaper.SaveWallpaperCoroutineKt;
import wallpaper.WallpapersLocalDataSource;

public final class SetWallpaperResultListener extends Lambda implements Function2 {
    public final WallpaperPreviewFragment fragment;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String requestKey = (String) obj;
        Bundle bundle = (Bundle) obj2;
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // A missing key yields 0, which later maps to the target "both".
        int setWhich = bundle.getInt("key_set_which", 0);
        String target = "wallpaper";
        final Wallpaper parcelable = (Wallpaper) bundle.getParcelable(target);
        Integer which = setWhich;
        if (parcelable != null && !parcelable.isInternalWallpaper()) {
            WallpapersLocalDataSource saver = WallpapersLocalDataSource.INSTANCE;
            // The save runs in GlobalScope, so it is not cancelled when the fragment or its
            // activity goes away.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> SaveWallpaperCoroutineKt.saveWallpaperCoroutine(parcelable, (Continuation) cont));
        }
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            // show returns false when no dialog appears, and the result screen then opens at once;
            // otherwise PermissionResultCallback decides once the dialog reports back.
            if (!new RateDialog(activity).show(activity, new PermissionResultCallback(this.fragment))) {
                this.fragment.openResultAndFinish();
            }
            WallpaperPreviewFragment wallpaperPreviewFragment = this.fragment;
            DetailViewModel detailViewModel = wallpaperPreviewFragment.getDetailViewModel();
            Bundle arguments = wallpaperPreviewFragment.getArguments();
            // target starts as "wallpaper": 1 keeps it, 2 gives "screenlock", and any other value,
            // such as 0, gives "both".
            if (which == null || which.intValue() != 1) {
                if (which == null || which.intValue() != 2) {
                    target = "both";
                } else {
                    target = "screenlock";
                }
            }
            // The target is written into the fragment's own arguments bundle, which logEvent then
            // receives.
            if (arguments != null) {
                arguments.putString("target", target);
            }
            detailViewModel.logEvent(arguments, "apply");
        }
        // This runs even when there is no activity, so the listener never handles a second result
        // from the same registration.
        FragmentKt.clearFragmentResultListener(this.fragment, "wallpaper_set");
        return Unit.INSTANCE;
    }

    public SetWallpaperResultListener(WallpaperPreviewFragment wallpaperPreviewFragment) {
        super(2);
        this.fragment = wallpaperPreviewFragment;
    }
}
