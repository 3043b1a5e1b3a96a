/*
 * Parcels the sticker list as a typed list and rebuilds it with ResStickerElement.CREATOR, which
 * keeps the element order.
 */
package com.bralerix.data.model

import android.os.Parcel
import android.os.Parcelable

/** The stickers of a pack. */
data class ResStickerContent(val stickerConfigs: List<ResStickerElement>? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel writes a null list as a marker and createTypedArrayList reads it back as null.
        parcel.writeTypedList(stickerConfigs)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ResStickerContent> {
        override fun createFromParcel(parcel: Parcel): ResStickerContent =
            ResStickerContent(parcel.createTypedArrayList(ResStickerElement.CREATOR))

        override fun newArray(size: Int): Array<ResStickerContent?> = arrayOfNulls(size)
    }
}
