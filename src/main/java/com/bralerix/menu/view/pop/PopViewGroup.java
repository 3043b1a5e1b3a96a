package com.bralerix.menu.view.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container that the board theme module shows its pops in.
 */
public class PopViewGroup extends FrameLayout {

    public PopViewGroup(Context context) {
        super(context);
    }

    public PopViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
