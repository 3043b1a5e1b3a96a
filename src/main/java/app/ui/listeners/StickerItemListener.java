package app.ui.listeners;

import com.bralerix.model.Sticker2.StickerGroup;

/** Told when a sticker pack's add button is tapped. */
public interface StickerItemListener {
    void onStickerClicked(StickerGroup group);
}
