package com.kk.parallax3d.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/** One layer of a parallax wallpaper: its image and how far it moves with a tilt. */
@Keep
data class Element(val url: String = "", val tx: Float = 0f, val ty: Float = 0f) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeFloat(tx)
        parcel.writeFloat(ty)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Element> {
        override fun createFromParcel(parcel: Parcel): Element =
            Element(parcel.readString() ?: "", parcel.readFloat(), parcel.readFloat())

        override fun newArray(size: Int): Array<Element?> = arrayOfNulls(size)
    }
}
