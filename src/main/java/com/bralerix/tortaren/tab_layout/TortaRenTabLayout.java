package com.bralerix.tortaren.tab_layout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab strip of the DIY theme creator's pages (background, button, effect, sound).
 */
public class TortaRenTabLayout extends TabLayout {

    public TortaRenTabLayout(Context context) {
        super(context);
    }

    public TortaRenTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
