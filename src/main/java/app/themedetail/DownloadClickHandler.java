package app.themedetail;

import android.view.View;

import com.bralerix.ui.themes.detail.ThemeUnlockDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Adapts a no-argument callback to the one-argument listener form; the click argument is ignored.
 * Built on an unlock dialog instead, a click goes to the dialog's applyAndDismiss.
 */
public final class DownloadClickHandler extends Lambda implements Function1 {
    public final Function0<Unit> onClick;
    public final ThemeUnlockDialog detailFragment;

    @Override
    public Unit invoke(Object invoke) {
        if (this.detailFragment != null) {
            Intrinsics.checkNotNullParameter((View) invoke, "it");
            // A click goes straight to applyAndDismiss. The view argument is only null-checked.
            this.detailFragment.applyAndDismiss();
            return Unit.INSTANCE;
        }
        this.onClick.invoke();
        return Unit.INSTANCE;
    }

    public DownloadClickHandler(Function0<Unit> onClick) {
        super(1);
        this.onClick = onClick;
        this.detailFragment = null;
    }

    public DownloadClickHandler(ThemeUnlockDialog themeUnlockDialog) {
        super(1);
        this.onClick = null;
        this.detailFragment = themeUnlockDialog;
    }
}
