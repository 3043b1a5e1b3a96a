/*
 * A CoordinatorLayout behaviour that keeps AppBarLayout's scrolling-view placement and also fades
 * and hides the child as its dependency scrolls out of sight.
 */
package com.bralerix.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollHiddenBehavior extends AppBarLayout.ScrollingViewBehavior {
    public ScrollHiddenBehavior() {
    }

    // Fades the child with the dependency's visible share and hides it once half or less remains
    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(dependency, "dependency");
        // Worked example: with a height of 200 and y of -60, the share is (200-60)/200 = 0.7, so
        // the child has alpha 0.7 and stays visible. At y of -120 the share is 0.4, so the child
        // is GONE.
        float abs = Math.abs(dependency.getY());
        float height = (dependency.getHeight() - abs) / dependency.getHeight();
        child.setAlpha(height);
        child.setVisibility(height > 0.5f ? 0 : 8);
        super.onDependentViewChanged(parent, child, dependency);
        // The super call's result is discarded; returning false reports that the child's size and
        // position were not changed by this method.
        return false;
    }

    public ScrollHiddenBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
