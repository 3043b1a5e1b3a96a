package app.ui.listeners;

import com.bralerix.model.Sticker2.StickerGroup;

/** What a sticker store row does: add its pack, or open the pack's detail. */
public interface StickerActionListener extends StickerItemListener {
    void addStickerGroup(StickerGroup group, boolean isClickUnlock);

    void openZalteLin(StickerGroup group, boolean isInstalled);
}
