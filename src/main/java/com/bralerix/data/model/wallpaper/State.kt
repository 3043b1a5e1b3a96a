package com.bralerix.data.model.wallpaper

import android.os.Parcel
import android.os.Parcelable

/**
 * The local state of a wallpaper: unlockedType 1 once it was unlocked by an ad.
 */
data class State(var unlockedType: Int = 0) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(unlockedType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<State> {
        override fun createFromParcel(parcel: Parcel): State = State(parcel.readInt())

        override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
    }
}

/** Copies the other state into this one. */
fun State.set(other: State) {
    unlockedType = other.unlockedType
}
