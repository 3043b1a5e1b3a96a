package picker;

/**
 * The sticker picker of the upload screen. Only its listener type is named in the tree
 * (StickerUploadCallback, which overrides nothing), so the listener has no methods.
 */
public final class StickerPicker {

    public interface Listener {
    }
}
