/*
 * Adapts ParallaxSurfaceView to the Background interface and defers loading a scene until start.
 */
package com.kk.wallpaper.pack.view;

import android.content.Context;
import android.util.AttributeSet;

import com.kk.parallax3d.gl.view.ParallaxSurfaceView;
import com.kk.parallax3d.model.Parallax;

import background.Background;

public final class ParallaxBackgroundView extends ParallaxSurfaceView implements Background<Parallax> {
    public Parallax pendingParallax;

    @Override
    public void setData(Parallax parallax) {
        // Only stored here; loading happens in start, so nothing is loaded for a view that never
        // starts.
        this.pendingParallax = parallax;
    }

    @Override
    public void start() {
        // With no pending scene, start does nothing, not even onResume. A repeated start with the
        // same scene skips the reload through setParallax's equality check.
        if (pendingParallax != null) {
            setParallax(pendingParallax);
            onResume();
        }
    }

    @Override
    public void stop() {
        onPause();
    }

    @Override
    public void release() {
        // Cleared so that a start after release does nothing until new data is set.
        pendingParallax = null;
        releaseResources();
    }

    public ParallaxBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
