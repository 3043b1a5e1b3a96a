/*
 * Stand-in for CircularProgressBar (com.mikhaellopez:circularprogressbar), which no registry here
 * serves: a plain view that draws its progress (0-100) as an arc over a grey ring.
 */
package com.mikhaellopez.circularprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressBar extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        // The attrs reach only View, so no cpb_ layout attributes are read, unlike the library,
        // which applies them.
        super(context, attrs);
        float stroke = 3 * context.getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{ring, arc}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
        }
        ring.setColor(Color.LTGRAY);
        arc.setColor(Color.rgb(0x21, 0x96, 0xF3));
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Clamped to a fixed 0-100, while the library scales by its settable progressMax.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = ring.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, ring);
        canvas.drawArc(bounds, -90f, 360f * progress / 100f, false, arc);
    }
}
