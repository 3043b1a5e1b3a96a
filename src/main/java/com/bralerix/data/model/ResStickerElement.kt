/*
 * Writes key then url; createFromParcel reads them in that same order, so the two methods must
 * change together.
 */
package com.bralerix.data.model

import android.os.Parcel
import android.os.Parcelable

/** One sticker of a pack: its key and image url. */
data class ResStickerElement(val key: String? = null, val url: String? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null strings go through the parcel and come back as null.
        parcel.writeString(key)
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ResStickerElement> {
        override fun createFromParcel(parcel: Parcel): ResStickerElement =
            ResStickerElement(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<ResStickerElement?> = arrayOfNulls(size)
    }
}
