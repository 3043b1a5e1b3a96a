package sticker.list;

/** A row of the sticker list: a pack, an ad slot or the loading footer. */
public interface StickerListItem {
}
