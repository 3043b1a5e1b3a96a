/*
 * Holds a background colour, a background url and a list of elements, and flattens them into a
 * Parcel. The list is written as a count followed by each Element's own fields. CREATOR reads that
 * count and calls Element.CREATOR that many times to rebuild the list, so the field order here
 * must match the order there.
 */
package com.tallatro.jbox2d

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BoxElements(
    val bgColor: String,
    val bgUrl: String,
    val elements: List<Element>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(bgColor)
        writeString(bgUrl)
        // The count goes first so the reader knows how many records follow; for example, two
        // elements are written as the int 2 and then two url, density and shape triples.
        elements.size.let { size ->
            writeInt(size)
            elements.forEach { element ->
                element.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoxElements> = object : Parcelable.Creator<BoxElements> {
            override fun createFromParcel(source: Parcel): BoxElements = BoxElements(
                source.readString()!!,
                source.readString()!!,
                source.readInt().let {
                    // The list is presized to the stored count, and a count of zero yields an
                    // empty list.
                    val list = ArrayList<Element>(it)
                    for (i in 0 until it) {
                        val element = Element.CREATOR.createFromParcel(source)
                        list.add(element)
                    }
                    list
                }
            )

            override fun newArray(size: Int): Array<BoxElements?> {
                return arrayOfNulls(size)
            }
        }
    }
}
