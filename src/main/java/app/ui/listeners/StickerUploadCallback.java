/*
 * Sticker picker listener that keeps the sticker upload activity and the index it was created
 * with.
 */
package app.ui.listeners;

import com.bralerix.ui.Sticker2UploadStickerActivity;

import picker.StickerPicker;

public final class StickerUploadCallback implements StickerPicker.Listener {
    public final Sticker2UploadStickerActivity activity;
    public final int index;

    public StickerUploadCallback(Sticker2UploadStickerActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

}
