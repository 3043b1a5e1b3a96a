/*
 * Carries a sticker pack through parcels and turns it into a Sticker2.StickerGroup. Fields are
 * written in constructor order, with lock and stickerContent as nested Parcelables.
 * createFromParcel reads them back in that order using this class's loader.
 */
package com.bralerix.data.model

import android.os.Parcel
import android.os.Parcelable
import com.bralerix.data.model.wallpaper.Lock
import com.bralerix.model.Sticker2

/** A sticker pack of the dataset API: key, title, thumbnail, lock and its stickers. */
data class ResStickerItem(
    val key: String? = null,
    val title: String? = null,
    val thumbUrl: String? = null,
    val lock: Lock? = null,
    val stickerContent: ResStickerContent? = null,
) : Parcelable {

    /** The pack as the keyboard's sticker store keeps it, with the size of one sticker. */
    fun toStickerGroup(sizeInfo: StickerSizeInfo): Sticker2.StickerGroup = Sticker2.StickerGroup().also { group ->
        group.key = key
        group.name = title
        group.icon = thumbUrl
        // Appends only the stickers that have a url, in list order: urls [a, null, b] add a and b,
        // and null content adds nothing.
        stickerContent?.stickerConfigs?.mapNotNullTo(group.stickers) { it.url }
        // Width, height and bytes all come from the one sizeInfo, so the group records a single
        // size for all its stickers.
        group.width = sizeInfo.width
        group.height = sizeInfo.height
        group.size = sizeInfo.bytes
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeString(thumbUrl)
        // Nested objects are written with their class name so readParcelable can rebuild them; a
        // null lock or content reads back as null.
        parcel.writeParcelable(lock, flags)
        parcel.writeParcelable(stickerContent, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ResStickerItem> {
        override fun createFromParcel(parcel: Parcel): ResStickerItem {
            // This class's loader is handed to readParcelable so it can resolve the nested Lock
            // and ResStickerContent classes.
            val loader = ResStickerItem::class.java.classLoader
            return ResStickerItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(loader),
                parcel.readParcelable(loader),
            )
        }

        override fun newArray(size: Int): Array<ResStickerItem?> = arrayOfNulls(size)
    }
}
