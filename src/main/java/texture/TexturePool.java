package texture;

import android.opengl.GLES20;

/** Gives the GL textures of released elements back to GL. */
public final class TexturePool {
    public void release(ElementTexture texture) {
        if (texture.textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{texture.textureId}, 0);
        }
    }
}
