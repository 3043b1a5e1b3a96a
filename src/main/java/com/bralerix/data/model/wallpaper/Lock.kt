package com.bralerix.data.model.wallpaper

import android.os.Parcel
import android.os.Parcelable

/**
 * How a resource is unlocked: type 0 is free, any other type needs a rewarded ad.
 */
data class Lock(val type: Int = 0) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Lock> {
        override fun createFromParcel(parcel: Parcel): Lock = Lock(parcel.readInt())

        override fun newArray(size: Int): Array<Lock?> = arrayOfNulls(size)
    }
}
