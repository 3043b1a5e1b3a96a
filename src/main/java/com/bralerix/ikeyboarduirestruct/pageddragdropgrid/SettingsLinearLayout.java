/*
 * A plain LinearLayout under its own class name, with the code and XML-inflation constructors and
 * no behaviour added.
 */
package com.bralerix.ikeyboarduirestruct.pageddragdropgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The root of the keyboard layout menu.
 */
public class SettingsLinearLayout extends LinearLayout {

    public SettingsLinearLayout(Context context) {
        super(context);
    }

    public SettingsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
