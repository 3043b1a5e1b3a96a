/*
 * Sets up a GLSurfaceView for OpenGL ES 2.0, with an 8-bit RGBA surface, no depth or stencil
 * buffer, and an EGL context that is kept when the view pauses.
 */
package com.kk.parallax3d.gl.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class GL2SurfaceView extends GLSurfaceView {

    public GL2SurfaceView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 0, 0);
        setPreserveEGLContextOnPause(true);
    }

    /**
     * Made final, like the two overrides below, so a subclass cannot change what the constructor
     * calls while the object is still being built.
     */
    @Override
    public final void setEGLConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize) {
        super.setEGLConfigChooser(redSize, greenSize, blueSize, alphaSize, depthSize, stencilSize);
    }

    @Override
    public final void setEGLContextClientVersion(int version) {
        super.setEGLContextClientVersion(version);
    }

    @Override
    public final void setRenderer(GLSurfaceView.Renderer renderer) {
        super.setRenderer(renderer);
    }
}
