/*
 * Carries a parallax wallpaper across a Parcel. writeToParcel writes the background colour string
 * and then each Element through Element's own writeToParcel, and CREATOR reads them back in that
 * same order.
 */
package com.kk.parallax3d.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/** A parallax wallpaper: background colour and its layers, back to front. */
@Keep
data class Parallax(val bgColor: String = "", val elements: List<Element> = emptyList()) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgColor)
        parcel.writeTypedList(elements)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Parallax> {
        /**
         * Reads in the order written; a null colour or list read back becomes an empty one.
         */
        override fun createFromParcel(parcel: Parcel): Parallax =
            Parallax(parcel.readString() ?: "", parcel.createTypedArrayList(Element.CREATOR) ?: emptyList())

        override fun newArray(size: Int): Array<Parallax?> = arrayOfNulls(size)
    }
}
