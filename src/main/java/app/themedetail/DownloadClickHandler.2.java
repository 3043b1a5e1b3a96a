package app.themedetail;

import android.view.View;

import com.bralerix.ui.themes.detail.ThemeUnlockDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadClickHandler extends Lambda implements Function1 {
    public final ThemeUnlockDialog detailFragment;

    public DownloadClickHandler(ThemeUnlockDialog themeUnlockDialog) {
        super(1);
        this.detailFragment = themeUnlockDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // A click goes straight to applyAndDismiss. The view argument is only null-checked.
        this.detailFragment.applyAndDismiss();
        return Unit.INSTANCE;
    }
}
