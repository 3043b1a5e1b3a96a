/*
 * A FrameLayout subclass that adds nothing of its own; both constructors pass their arguments
 * straight to FrameLayout.
 */
package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame around the DIY theme preview.
 */
public class RoundFrameLayout extends FrameLayout {

    public RoundFrameLayout(Context context) {
        super(context);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
