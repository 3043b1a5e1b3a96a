/*
 * Kotlin one-argument function object that takes a Boolean loading flag. When the flag is true, it
 * passes the unlock button to ActivityLauncher.hide and passes the loading bar and the unlock
 * frame to ActivityLauncher.show. It reaches each view through ThemeUnlockDialog.bindingOf.
 */
package app.themedetail;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bralerix.ui.weiget.CenterTextLayout;
import com.bralerix.ui.themes.detail.ThemeUnlockDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import launcher.ActivityLauncher;

public final class UnlockVisibilityHandler extends Lambda implements Function1 {
    public final ThemeUnlockDialog detailFragment;

    public UnlockVisibilityHandler(ThemeUnlockDialog themeUnlockDialog) {
        super(1);
        this.detailFragment = themeUnlockDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null Boolean throws NullPointerException when it is unboxed here.
        boolean loading = ((Boolean) obj).booleanValue();
        // false leaves every view as it is; nothing in this class reverses the true branch.
        if (loading) {
            CenterTextLayout centerTextLayout = ThemeUnlockDialog.bindingOf(this.detailFragment).btnUnlock;
            Intrinsics.checkNotNullExpressionValue(centerTextLayout, "binding.btnUnlock");
            ActivityLauncher.hide(centerTextLayout);
            ProgressBar progressBar = ThemeUnlockDialog.bindingOf(this.detailFragment).loadingBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingBar");
            ActivityLauncher.show(progressBar);
            // flUnlock is shown as well, which reverses DownloadSuccessHandler's hide of the same
            // frame if that handler ran earlier.
            FrameLayout frameLayout = ThemeUnlockDialog.bindingOf(this.detailFragment).flUnlock;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.flUnlock");
            ActivityLauncher.show(frameLayout);
        }
        return Unit.INSTANCE;
    }
}
