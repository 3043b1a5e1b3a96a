/*
 * Wraps a sticker resource with a mutable added flag so the pair can be shown as a list item and
 * sent through a Parcel. The resource's fields are written first and the flag second, and CREATOR
 * reads them back in that same order, so the write and read sides must stay in step.
 */
package com.bralerix.ui.list

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bralerix.data.model.ResStickerItem
import sticker.list.StickerListItem

@Keep
data class StickerResViewItem(
    val res: ResStickerItem,
    var isAdded: Boolean
) : StickerListItem, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        res.writeToParcel(dest, flags)
        // The flag is stored as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        writeInt((if (isAdded) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerResViewItem> =
            object : Parcelable.Creator<StickerResViewItem> {
                override fun createFromParcel(source: Parcel): StickerResViewItem =
                    StickerResViewItem(
                        ResStickerItem.CREATOR.createFromParcel(source),
                        source.readInt() != 0
                    )

                override fun newArray(size: Int): Array<StickerResViewItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
