/*
 * Draws ExoPlayer's decoded video on a GLSurfaceView. onSurfaceCreated makes an external OES
 * texture, a shader program and a SurfaceTexture with a Surface that the player decodes into;
 * onDrawFrame takes in the newest frame and draws it on a four-vertex strip. setPlayer and
 * onSurfaceCreated may come in either order, and whichever runs second connects the player to the
 * current Surface. onSurfaceSizeChanged scales the strip so the video covers the surface at its
 * own aspect ratio. The frame flag is set from the SurfaceTexture callback and read on the GL
 * thread.
 */
package wallpaper;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the player's video frames on the video wallpaper's GL surface: the player decodes into a
 * SurfaceTexture on an external texture, which each frame draws over the whole surface, cropped
 * to keep the video's aspect ratio (centre crop).
 */
public final class VideoRenderer implements GLSurfaceView.Renderer {
    /**
     * Passes the position through unchanged and maps each texture coordinate through uTex, the
     * SurfaceTexture's transform matrix, which carries the frame's orientation and crop.
     */
    private static final String VERTEX = "attribute vec4 aPos;attribute vec2 aTex;uniform mat4 uTex;varying vec2 vTex;"
            + "void main(){gl_Position=aPos;vTex=(uTex*vec4(aTex,0.0,1.0)).xy;}";
    /**
     * The external-image extension and samplerExternalOES are required to sample a
     * GL_TEXTURE_EXTERNAL_OES texture, which is the kind a SurfaceTexture fills.
     */
    private static final String FRAGMENT = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;uniform samplerExternalOES sTex;varying vec2 vTex;"
            + "void main(){gl_FragColor=texture2D(sTex,vTex);}";

    public final Context context;
    /**
     * Assigned by the owner, not by this class; while either is 0, onSurfaceSizeChanged keeps the
     * quad at full size.
     */
    public int surfaceWidth;
    public int surfaceHeight;
    private ExoPlayer player;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private int program;
    private final float[] texMatrix = new float[16];
    /**
     * Four interleaved vertices of x, y, u, v: 16 floats of 4 bytes each. The buffer is direct and
     * in native order because GL reads it through a pointer.
     */
    private final FloatBuffer quad = ByteBuffer.allocateDirect(16 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    /**
     * Volatile because the frame callback writes it and onDrawFrame reads and clears it.
     */
    private volatile boolean frameAvailable;

    public VideoRenderer(Context context) {
        this.context = context;
        setQuad(1f, 1f);
    }

    public void setPlayer(ExoPlayer player) {
        this.player = player;
        // The video size is known only once the player has read the video, which is usually after
        // the surface size arrived: the crop is worked out again then.
        player.addListener(new Player.Listener() {
            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                VideoRenderer.this.onSurfaceSizeChanged();
            }
        });
        // When the GL surface already exists, the player is attached now; otherwise
        // onSurfaceCreated attaches it later.
        if (surface != null) {
            player.setVideoSurface(surface);
        }
    }

    /** Recomputes the crop for the new surface size and the player's video size. */
    public void onSurfaceSizeChanged() {
        ExoPlayer current = player;
        int videoWidth = current == null ? 0 : current.getVideoSize().width;
        int videoHeight = current == null ? 0 : current.getVideoSize().height;
        // If the video size is not yet known or the surface is 0 wide or high, the quad falls back
        // to an unscaled one that stretches the video to fit.
        if (videoWidth <= 0 || videoHeight <= 0 || surfaceWidth <= 0 || surfaceHeight <= 0) {
            setQuad(1f, 1f);
            return;
        }
        float videoRatio = videoWidth / (float) videoHeight;
        float surfaceRatio = surfaceWidth / (float) surfaceHeight;
        // The quad grows past the surface on one axis so the video covers it without stretching.
        if (videoRatio > surfaceRatio) {
            // Example: a 1920x1080 video (ratio 1.778) on a 1080x1920 surface (ratio 0.5625) gives
            // sx = 3.16. The quad then spans x from -3.16 to 3.16, so only the middle part of the
            // frame is visible.
            setQuad(videoRatio / surfaceRatio, 1f);
        } else {
            setQuad(1f, surfaceRatio / videoRatio);
        }
    }

    /**
     * Positions go from -s to s, while u and v stay 0 to 1, so the whole frame is stretched over
     * the enlarged quad. clear() resets the position so put writes from index 0.
     */
    private void setQuad(float sx, float sy) {
        quad.clear();
        quad.put(new float[]{-sx, -sy, 0f, 0f, sx, -sy, 1f, 0f, -sx, sy, 0f, 1f, sx, sy, 1f, 1f});
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, VERTEX));
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT));
        GLES20.glLinkProgram(program);
        // Keeps the previous texture and surface when the GL context is recreated, so they are
        // released only after the player has switched to the new Surface.
        SurfaceTexture oldTexture = surfaceTexture;
        Surface oldSurface = surface;
        surfaceTexture = new SurfaceTexture(textures[0]);
        surfaceTexture.setOnFrameAvailableListener(texture -> frameAvailable = true);
        surface = new Surface(surfaceTexture);
        ExoPlayer current = player;
        if (current != null) {
            // The player is driven from its own thread, not the GL thread.
            Surface created = surface;
            // setVideoSurface runs on the player's application looper, and the old surface is
            // released on the same looper afterwards.
            new Handler(current.getApplicationLooper()).post(() -> {
                current.setVideoSurface(created);
                releaseSurface(oldSurface, oldTexture);
            });
        } else {
            releaseSurface(oldSurface, oldTexture);
        }
    }

    private static void releaseSurface(Surface oldSurface, SurfaceTexture oldTexture) {
        if (oldSurface != null) {
            oldSurface.release();
        }
        if (oldTexture != null) {
            oldTexture.release();
        }
    }

    private static int shader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Takes in a new image only when one arrived; otherwise the last one is drawn again.
        // updateTexImage needs the GL context, which this thread holds.
        if (frameAvailable) {
            frameAvailable = false;
            surfaceTexture.updateTexImage();
            surfaceTexture.getTransformMatrix(texMatrix);
        }
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(program);
        int pos = GLES20.glGetAttribLocation(program, "aPos");
        int tex = GLES20.glGetAttribLocation(program, "aTex");
        quad.position(0);
        // The stride is 16 bytes, one vertex. Position 0 reads x and y, and position 2 reads u and
        // v from the same buffer.
        GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(pos);
        quad.position(2);
        GLES20.glVertexAttribPointer(tex, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(tex);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTex"), 1, false, texMatrix, 0);
        // Four vertices as a triangle strip form two triangles covering the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }
}
