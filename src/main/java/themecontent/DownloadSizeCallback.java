/*
 * Shows the theme's download size in megabytes on the theme screen and makes the label visible,
 * but only for positive sizes.
 */
package themecontent;

import android.view.View;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.ui.theme.detail.ThemeContentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DownloadSizeCallback extends Lambda<Unit> implements Function1<Long, Unit> {
    public final ThemeContentActivity activity;

    public DownloadSizeCallback(ThemeContentActivity themeContentActivity) {
        super(1);
        this.activity = themeContentActivity;
    }

    @Override
    public Unit invoke(Long size) {
        invoke(size.longValue());
        return Unit.INSTANCE;
    }

    public final void invoke(long size) {
        // Zero or negative sizes leave the label as it was, whether shown or hidden.
        if (size > 0) {
            // bytes to megabytes
            float f = ((float) size) / 1048576.0f;
            // e.g. 5242880 bytes gives 5.0, passed as a Float argument to theme_download_size.
            ThemeContentActivity.bindingOf(this.activity).downloadSize.setText(this.activity.getString(R.string.theme_download_size, Float.valueOf(f)));
            ThemeContentActivity.bindingOf(this.activity).downloadSize.setVisibility(View.VISIBLE);
        }
    }
}
