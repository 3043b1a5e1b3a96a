/*
 * Kotlin one-argument function object that ignores its argument and shows a long toast with the
 * download-failed string over the dialog's host activity.
 */
package app.themedetail;

import android.widget.Toast;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.ui.themes.detail.ThemeUnlockDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DownloadFailedHandler extends Lambda implements Function1 {
    public final ThemeUnlockDialog detailFragment;

    public DownloadFailedHandler(ThemeUnlockDialog themeUnlockDialog) {
        super(1);
        this.detailFragment = themeUnlockDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // requireActivity throws if the dialog is not attached to an activity, so this must run
        // only while it is attached; the duration value 1 is Toast.LENGTH_LONG.
        Toast.makeText(this.detailFragment.requireActivity(), R.string.download_failed, 1).show();
        return Unit.INSTANCE;
    }
}
