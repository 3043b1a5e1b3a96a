/*
 * When given true, asks the theme screen to show its download-failed message; false does nothing.
 */
package themecontent;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.ui.theme.detail.ThemeContentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DownloadFailedCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ThemeContentActivity activity;

    public DownloadFailedCallback(ThemeContentActivity themeContentActivity) {
        super(1);
        this.activity = themeContentActivity;
    }

    @Override
    public Unit invoke(Boolean bool) {
        invoke(bool.booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean value) {
        if (value) {
            // Goes through the activity's showToast, unlike DataErrorCallback, which builds its
            // own toast from the application context.
            this.activity.showToast(R.string.download_failed);
        }
    }
}
