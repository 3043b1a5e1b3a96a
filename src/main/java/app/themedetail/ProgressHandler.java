/*
 * Kotlin one-argument function object that takes an Integer download percentage. It writes the
 * value into the dialog's progress bar and percentage label through ThemeUnlockDialog.bindingOf.
 */
package app.themedetail;

import com.bralerix.ui.themes.detail.ThemeUnlockDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressHandler extends Lambda implements Function1 {
    public final ThemeUnlockDialog detailFragment;

    public ProgressHandler(ThemeUnlockDialog dialogFragment) {
        super(1);
        this.detailFragment = dialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer progress = (Integer) obj;
        // A null value throws here before any view changes.
        Intrinsics.checkNotNullExpressionValue(progress, "progress");
        int progressValue = progress.intValue();
        // Only values from 0 to 100 inclusive are shown. For example, 42 sets the bar to 42 and
        // the label to "42%", while -1 or 101 leaves both unchanged.
        if (progressValue >= 0 && progressValue < 101) {
            ThemeUnlockDialog.bindingOf(this.detailFragment).pbDownloadPercent.setProgress(progress.intValue());
            ThemeUnlockDialog.bindingOf(this.detailFragment).tvDownloadPercent.setText(progress + "%");
        }
        return Unit.INSTANCE;
    }
}
