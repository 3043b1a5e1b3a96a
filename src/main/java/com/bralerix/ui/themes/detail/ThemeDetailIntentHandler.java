/*
 * Forwards the host activity's launch Intent to its theme view model together with the activity's
 * setup-mode flag, and returns Unit, so callers get no result from it.
 */
package com.bralerix.ui.themes.detail;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThemeDetailIntentHandler extends Lambda implements Function0 {
    public final ThemeDetailActivity activity;

    public ThemeDetailIntentHandler(ThemeDetailActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Intent intent = this.activity.getIntent();
        // getIntent() may return null, in which case nothing is parsed.
        if (intent != null) {
            ThemeDetailActivity themeDetailActivity = this.activity;
            themeDetailActivity.getThemeViewModel().parseIntent(intent, themeDetailActivity.isSetupMode());
        }
        return Unit.INSTANCE;
    }
}
