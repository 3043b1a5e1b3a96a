package texture;

/** A GL texture holding one element's image. */
public final class ElementTexture {
    public final int textureId;

    public ElementTexture(int textureId) {
        this.textureId = textureId;
    }
}
