/*
 * Stand-in for the crop view of com.lyft:scissors, which no registry here serves. Only the members
 * the app calls, under the names its code uses: g the image, c the viewport (the largest frame of
 * the set ratio that fits the view, centred), a(canvas) draws the image scaled to cover the
 * viewport and centred in the view.
 */
package com.lyft.android.scissors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import cropper.CropViewport;

public class CropBorderView extends ImageView {
    public Bitmap g;
    public final CropViewport c = new CropViewport();
    private float viewportRatio = 1f;
    private final Paint border = new Paint();

    public CropBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.WHITE);
        border.setStrokeWidth(2f);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        g = bitmap;
        invalidate();
    }

    /** Width over height of the crop frame. */
    public void setViewportRatio(float ratio) {
        viewportRatio = ratio;
        updateViewport(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateViewport(w, h);
    }

    private void updateViewport(int w, int h) {
        if (w <= 0 || h <= 0) {
            return;
        }
        if (w / (float) h > viewportRatio) {
            c.height = h;
            c.width = Math.round(h * viewportRatio);
        } else {
            c.width = w;
            c.height = Math.round(w / viewportRatio);
        }
    }

    /** Draws the image so that it covers the viewport, centred in the view. */
    public void a(Canvas canvas) {
        if (g == null || c.width == 0 || c.height == 0) {
            return;
        }
        float scale = Math.max(c.width / (float) g.getWidth(), c.height / (float) g.getHeight());
        float w = g.getWidth() * scale;
        float h = g.getHeight() * scale;
        float left = (getWidth() - w) / 2f;
        float top = (getHeight() - h) / 2f;
        canvas.drawBitmap(g, null, new RectF(left, top, left + w, top + h), null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        a(canvas);
        float left = (getWidth() - c.width) / 2f;
        float top = (getHeight() - c.height) / 2f;
        canvas.drawRect(left, top, left + c.width, top + c.height, border);
    }
}
