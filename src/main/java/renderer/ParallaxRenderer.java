package renderer;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.kk.parallax3d.model.BitmapElement;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Plain stand-in for the GL parallax renderer of the 3D wallpaper preview: it holds the loaded
 * layers and the tilt the view feeds it, and clears each frame to the background colour, but
 * draws no layers.
 */
public final class ParallaxRenderer implements GLSurfaceView.Renderer {
    public final List<BitmapElement> elements = new ArrayList<>();
    public volatile boolean elementsChanged;
    public volatile float rotationX;
    public volatile float rotationY;
    public float[] backgroundColor = {0f, 0f, 0f};
    /** GL program id; 0 while none is made. */
    public int program;

    /** Forgets the layers and the tilt. */
    public void reset() {
        elements.clear();
        elementsChanged = false;
        rotationX = 0f;
        rotationY = 0f;
        program = 0;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        elementsChanged = false;
        GLES20.glClearColor(backgroundColor[0], backgroundColor[1], backgroundColor[2], 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
