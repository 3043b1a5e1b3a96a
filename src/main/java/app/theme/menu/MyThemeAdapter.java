/*
 * Adapter for the user's own themes. Add clicks log "add_my" and applying a DefaultTheme logs
 * "apply_default", both via ThemeMenuHolder.reportClick. Applying any other theme logs
 * "apply_downloaded" under the holder's source.
 */
package app.theme.menu;

import android.text.TextUtils;

import com.android.inputmethod.latin.LatinIME;

import java.util.List;

import theme.KeyboardSettingsInfo;
import com.bralerix.event.app.EventLogger;
import defaulttheme.DefaultTheme;
import adapter.BaseThemeAdapter;

public final class MyThemeAdapter extends BaseThemeAdapter {
    public final ThemeMenuHolder holder;

    public MyThemeAdapter(ThemeMenuHolder holder, List list, LatinIME ime) {
        super(list, ime);
        this.holder = holder;
    }

    @Override
    public final void onAddClick() {
        ThemeMenuHolder.reportClick(this.holder, "add_my");
    }

    @Override
    public final void onApplyClick(KeyboardSettingsInfo info) {
        if (info instanceof DefaultTheme) {
            ThemeMenuHolder.reportClick(this.holder, "apply_default");
        } else {
            ThemeMenuHolder menuHolder = this.holder;
            String packageName = info.packageName;
            "toolbar".equals(menuHolder.source);
            String category = EventLogger.category;
            EventLogger.Params params = new EventLogger.Params();
            // package_name is attached only when the theme has a non-empty package name. A null or
            // empty name yields the event with an empty parameter set.
            if (!TextUtils.isEmpty(packageName)) {
                params.put("package_name", packageName);
            }
            EventLogger.logEvent(menuHolder.source, "apply_downloaded", "click", params);
        }
    }
}
