/*
 * Colors an activity's status and navigation bars the same through ImmersionBar, asks for dark
 * icons, and turns on its automatic dark-mode handling before applying everything with init. One
 * method takes a color int, the other uses the status_bar color resource. Exceptions from the
 * library are swallowed, leaving the bars as they were.
 */
package app.util2;

import android.app.Activity;

import androidx.annotation.ColorInt;

import com.gyf.immersionbar.ImmersionBar;
import com.ikeyboard.theme.simple.chat.R;

import kotlin.jvm.internal.Intrinsics;

public final class StatusBarUtils {

    public static final void setStatusBarColor(Activity activity, @ColorInt int color) {
        // This check runs before the try block, so a null activity throws instead of being
        // swallowed.
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            ImmersionBar.with(activity).barColorInt(color).statusBarColorInt(color)
                    .navigationBarColorInt(color).statusBarDarkFont(true, 0.2F)
                    .autoStatusBarDarkModeEnable(true, 0.2F)
                    .autoNavigationBarDarkModeEnable(true, 0.2F)
                    .autoDarkModeEnable(true)
                    .navigationBarEnable(true)
                    .init();
        } catch (Exception e) {
        }
    }

    public static final void setDefaultStatusBar( Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            // Resource ids are passed here, through the Color setters rather than the ColorInt
            // ones used above.
            ImmersionBar.with(activity).barColor(R.color.status_bar).statusBarColor(R.color.status_bar)
                    .navigationBarColor(R.color.status_bar).statusBarDarkFont(true,
                            0.2F)
                    .autoStatusBarDarkModeEnable(true, 0.2F)
                    .autoNavigationBarDarkModeEnable(true, 0.2F)
                    .autoDarkModeEnable(true)
                    .navigationBarEnable(true)
                    .init();
        } catch (Exception e) {
        }
    }


}
