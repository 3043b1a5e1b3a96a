/*
 * Zero-argument callback that asks the activity's ThemeDetailViewModel to load its theme again.
 * loadTheme either sets the empty state for a blank package name or starts a fetch.
 */
package themedetail;

import com.bralerix.ui.themes.detail.style2.ThemeDetailStyle2Activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ResetStateAction extends Lambda implements Function0 {

    public final ThemeDetailStyle2Activity activity;


    @Override
    public final Object invoke() {
        activity.getThemeDetailViewModel().loadTheme();
        return Unit.INSTANCE;
    }

    public ResetStateAction(ThemeDetailStyle2Activity activity) {
        super(0);
        this.activity = activity;
    }
}
