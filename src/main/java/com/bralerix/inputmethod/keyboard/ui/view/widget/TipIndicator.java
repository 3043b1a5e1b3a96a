package com.bralerix.inputmethod.keyboard.ui.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of count dots, the one at currentIndex highlighted. The animator slides the highlight one
 * step; its update listeners (IndicatorForwardListener, IndicatorBackwardListener) set offset, the
 * highlight's distance in dots from currentIndex.
 */
public class TipIndicator extends View {
    public int count;
    public int currentIndex;
    public float offset;
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TipIndicator(Context context) {
        this(context, null);
    }

    public TipIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the highlight at index at once. */
    public void setSelection(int index) {
        currentIndex = index;
        offset = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float start = (getWidth() - step * (count - 1)) / 2f;
        paint.setColor(Color.LTGRAY);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(start + step * i, getHeight() / 2f, radius, paint);
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(start + step * (currentIndex + offset), getHeight() / 2f, radius, paint);
    }
}
