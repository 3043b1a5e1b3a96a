/*
 * Makes an optional author name parcelable by writing and reading back one string, so a Wallpaper
 * can carry its author.
 */
package com.bralerix.data.model.wallpaper

import android.os.Parcel
import android.os.Parcelable

/** The author of a wallpaper. */
data class Author(val name: String? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Author> {
        /**
         * Reads the single string that writeToParcel wrote, and a null name stays null.
         */
        override fun createFromParcel(parcel: Parcel): Author = Author(parcel.readString())

        override fun newArray(size: Int): Array<Author?> = arrayOfNulls(size)
    }
}
