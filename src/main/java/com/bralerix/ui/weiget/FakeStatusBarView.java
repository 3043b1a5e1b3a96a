/*
 * A blank view whose width comes from its parent and whose height equals the status bar height
 * that ImmersionBar reports for the hosting Activity.
 */
package com.bralerix.ui.weiget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

import kotlin.jvm.internal.Intrinsics;

public final class FakeStatusBarView extends View {
    public FakeStatusBarView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    // Takes the full width and the status bar's height when hosted in an activity
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call runs first; its result is then replaced by setMeasuredDimension. The
        // width is the spec size whatever the spec mode. A context that is not itself an Activity,
        // such as a wrapper around one, gives a height of 0.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        Context context = getContext();
        setMeasuredDimension(size, context instanceof Activity ? ImmersionBar.getStatusBarHeight((Activity) context) : 0);
    }

    public FakeStatusBarView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
