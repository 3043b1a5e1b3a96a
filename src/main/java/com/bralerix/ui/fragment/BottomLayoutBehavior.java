package com.bralerix.ui.fragment;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The behaviour of a bottom layout in a coordinator layout; animating is set while its hide
 * animation (BottomLayoutAnimListener) runs.
 */
public class BottomLayoutBehavior extends CoordinatorLayout.Behavior<View> {
    public boolean animating;
}
