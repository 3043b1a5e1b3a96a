package com.bralerix.plugin.gravity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import motion.GravityRenderer;

/** The gravity layer of a keyboard preview: its child images move with the tilt. */
public final class GravityView extends FrameLayout {
    public final GravityRenderer renderer = new GravityRenderer(this);

    public GravityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
