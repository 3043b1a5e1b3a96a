/*
 * Draws outlined circles that grow from the view's centre and fade. Builder.start sets the paint
 * and runs one animator from 0 to 1 over durationMillis times ringCount after delayMillis, storing
 * each value in fraction and redrawing. onDraw splits that single fraction into ringCount rings
 * that run one after another, and the end callback clears fraction and tells the listener.
 */
package com.bralerix.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rings that grow from the centre to the builder's radius and fade, ringCount of them one after
 * another, each in durationMillis; the listener hears when the last ring is done.
 */
public class RippleView extends View {
    private final Builder builder = new Builder();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** How far the whole ripple has run (0 to 1), or -1 while none runs. */
    private float fraction = -1;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public Builder getBuilder() {
        return builder;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (fraction < 0) {
            return;
        }
        for (int i = 0; i < builder.ringCount; i++) {
            // Each ring's own progress: with 3 rings at fraction 0.5, ring 0 is at 1.5 and ring 2
            // at -0.5, both skipped, while ring 1 is at 0.5; since only one value can fall between
            // 0 and 1, a single ring is drawn at a time.
            float ring = fraction * builder.ringCount - i;
            if (ring > 0 && ring < 1) {
                // Alpha falls as the radius grows; ring progress 0.25 draws at alpha 191 with a
                // quarter of builder.radius.
                paint.setAlpha((int) ((1 - ring) * 255));
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, builder.radius * ring, paint);
            }
        }
    }

    public interface Listener {
        void onRippleEnd();
    }

    /**
     * ringCount and radius are read again on every draw, so changing them while a ripple runs
     * changes what is drawn.
     */
    public final class Builder {
        public int durationMillis;
        public int delayMillis;
        public int ringCount;
        public int strokeWidth;
        public int radius;
        public int borderColor;
        public Listener listener;

        public void start() {
            paint.setColor(borderColor);
            paint.setStrokeWidth(strokeWidth);
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            // Cast to long before multiplying so a large product cannot overflow int; with
            // ringCount 0 the run lasts 0 ms and draws nothing.
            animator.setDuration((long) durationMillis * ringCount);
            animator.setStartDelay(delayMillis);
            animator.addUpdateListener(animation -> {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Going back to -1 makes onDraw draw nothing until the next start.
                    fraction = -1;
                    invalidate();
                    if (listener != null) {
                        listener.onRippleEnd();
                    }
                }
            });
            animator.start();
        }
    }
}
