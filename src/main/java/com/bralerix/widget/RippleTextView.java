/*
 * Draws a touch ripple behind a text view's text. onMeasure keeps bounds equal to the measured
 * size. ACTION_DOWN picks the ripple centre, the radius needed to reach the farthest corner, and a
 * per-frame step. onDraw then grows the circle by that step each animation frame until it passes
 * that radius, and sets idle again. Lifting or cancelling the touch multiplies the step by 2.5, so
 * the ripple finishes faster once the finger is up.
 */
package com.bralerix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;

public class RippleTextView extends AppCompatTextView {
    public final Rect bounds = new Rect();
    public int touchX;
    public int touchY;
    public int maxRadius;
    /**
     * Pixels added to currentRadius on each drawn frame; zero stops the growth.
     */
    public int rippleSpeed;
    public int currentRadius;
    public Paint ripplePaint;
    /**
     * Divisor for the step, so while the touch is held the ripple takes about twice this many
     * frames to reach maxRadius.
     */
    public int frameCount;
    public boolean idle;

    public RippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ripplePaint.setColor(0x10000000);
        frameCount = 24;
        idle = true;
    }

    public RippleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ripplePaint.setColor(0x10000000);
        frameCount = 24;
        idle = true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (idle) {
            super.onDraw(canvas);
            return;
        }

        // While a ripple is active, a faint fill goes under the text before the circle is drawn on
        // top.
        canvas.drawColor(0x08000000);
        super.onDraw(canvas);

        // A zero step draws no circle and schedules no further frame from here. This happens
        // whenever maxRadius is under 48, since for example 47 / 24 / 2 is 0.
        if (rippleSpeed == 0) {
            return;
        }

        currentRadius += rippleSpeed;
        // Once the radius passes maxRadius, the last frame is drawn at the full radius and the
        // radius is reset for the next touch. idle is also set, so the frame posted below draws
        // only the plain text.
        if (currentRadius > maxRadius) {
            currentRadius = 0;
            canvas.drawCircle(touchX, touchY, maxRadius, ripplePaint);
            idle = true;
        } else {
            canvas.drawCircle(touchX, touchY, currentRadius, ripplePaint);
        }
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        final int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // currentRadius is not reset here, so a touch during a running ripple keeps
                // growing from the current radius.
                idle = false;
                final int pointerIndex = MotionEventCompat.getActionIndex(event);
                final int pointerId = MotionEventCompat.getPointerId(event, pointerIndex);
                if (pointerId != MotionEvent.INVALID_POINTER_ID) {
                    touchX = (int) MotionEventCompat.getX(event, pointerIndex);
                    touchY = (int) MotionEventCompat.getY(event, pointerIndex);
                    // distance from the touch point to each corner; the farthest one is the final ripple radius
                    int distance1 = (int) Math.sqrt(Math.pow(bounds.left - touchX, 2) + Math.pow(bounds.top - touchY, 2));
                    int distance2 = (int) Math.sqrt(Math.pow(bounds.right - touchX, 2) + Math.pow(bounds.top - touchY, 2));
                    int distance3 = (int) Math.sqrt(Math.pow(bounds.left - touchX, 2) + Math.pow(bounds.bottom - touchY, 2));
                    int distance4 = (int) Math.sqrt(Math.pow(bounds.right - touchX, 2) + Math.pow(bounds.bottom - touchY, 2));
                    int[] distance = {distance1, distance2, distance3, distance4};
                    maxRadius = distance[0];
                    for (int i = 0; i < distance.length; i++) {
                        if (distance[i] > maxRadius) {
                            maxRadius = distance[i];
                        }
                    }
                    // Integer division. For a 200 by 100 view touched at (50, 50), the two right
                    // corners are 158 away, so the step is 158 / 24 / 2 = 3.
                    rippleSpeed = maxRadius / frameCount / 2;
                    ViewCompat.postInvalidateOnAnimation(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The compound assignment truncates back to int, so a step of 3 becomes 7 and a
                // step of 0 stays 0.
                rippleSpeed *= 2.5f;
                break;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Bounds start at the origin because the touch coordinates they are compared with are
        // relative to the view.
        bounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
