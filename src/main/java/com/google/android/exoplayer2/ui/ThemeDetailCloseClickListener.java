package com.google.android.exoplayer2.ui;

import android.app.Activity;
import android.view.View;

/**
 * The app's click listeners, chosen by {@code kind}. Kind 3: the close icon of the style-2 theme
 * detail finishes its screen.
 */
public final class ThemeDetailCloseClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public ThemeDetailCloseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            ((Activity) target).finish();
        }
    }
}
