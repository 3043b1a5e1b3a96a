package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab bar of the my-downloads page. setScroll(false) keeps every touch from the tabs, so the
 * user cannot scroll the bar or switch tabs while editing.
 */
public class CustomTabLayout extends TabLayout {
    private boolean scrollEnabled = true;

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !scrollEnabled || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !scrollEnabled || super.onTouchEvent(event);
    }
}
