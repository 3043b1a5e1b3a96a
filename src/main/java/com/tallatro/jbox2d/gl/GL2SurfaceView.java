/*
 * A GLSurfaceView set up for OpenGL ES 2.0 with an 8-bit RGBA surface, no depth or stencil buffer,
 * and its EGL context kept while paused. The setters only forward to the superclass and are final,
 * so subclasses cannot change them.
 */
package com.tallatro.jbox2d.gl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class GL2SurfaceView extends GLSurfaceView {
    public GL2SurfaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Version and config are set here, before any setRenderer call, because GLSurfaceView
        // rejects them once a renderer is set.
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 0, 0);
        setPreserveEGLContextOnPause(true);
    }

    @Override
    public final void setRenderer(Renderer renderer) {
        super.setRenderer(renderer);
    }

    @Override
    public final void setEGLContextClientVersion(int version) {
        super.setEGLContextClientVersion(version);
    }

    @Override
    public final void setEGLConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize) {
        super.setEGLConfigChooser(redSize, greenSize, blueSize, alphaSize, depthSize, stencilSize);
    }
}
