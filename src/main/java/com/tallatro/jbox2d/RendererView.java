/*
 * A base view that hands sizing and drawing to an optional Renderer. While running is true, each
 * drawn frame schedules another, so the view redraws every animation frame. stop() stops the
 * renderer and clears running.
 */
package com.tallatro.jbox2d;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.CallSuper;

import engine.Renderer;

public abstract class RendererView extends View {
    public Renderer renderer;
    public boolean running;

    public RendererView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final Renderer getRenderer() {
        return renderer;
    }

    public final void setRenderer(Renderer renderer) {
        this.renderer = renderer;
    }

    public final boolean getRunning() {
        return running;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        Renderer renderer = this.renderer;
        if (renderer != null) {
            // Without a renderer the new size is dropped, and it is not replayed when a renderer
            // is set later.
            renderer.resize(w, h);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Renderer renderer = this.renderer;
        if (renderer != null) {
            renderer.draw(canvas);
        }
        if (running) {
            postInvalidateOnAnimation();
        }
    }

    @CallSuper
    public final void stop() {
        Renderer r = renderer;
        if (r != null) {
            r.stop();
        }
        running = false;
    }
}
