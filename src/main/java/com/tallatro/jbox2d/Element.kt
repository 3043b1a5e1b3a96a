/*
 * Describes one element by image url, density and shape code, and carries it through a Parcel.
 * writeToParcel and createFromParcel handle url, density and shape in the same order. BoxElements
 * relies on this order when it reads a run of elements back to back.
 */
package com.tallatro.jbox2d

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Element(
    val url: String,
    val density: Float,
    val shape: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(url)
        writeFloat(density)
        writeInt(shape)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Element> = object : Parcelable.Creator<Element> {
            override fun createFromParcel(source: Parcel): Element = Element(
                source.readString()!!,
                source.readFloat(),
                source.readInt()
            )

            override fun newArray(size: Int): Array<Element?> {
                return arrayOfNulls(size)
            }
        }
    }
}
