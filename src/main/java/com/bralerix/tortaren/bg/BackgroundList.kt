/*
 * Parcels a list of background groups by writing the count and then each group, and rebuilds the
 * list on read by taking that count and reading that many groups.
 */
package com.bralerix.tortaren.bg

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bralerix.tortaren.model.BackgroundGroup

@Keep
data class BackgroundList(val backgroundList: List<BackgroundGroup>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads this count to know how many groups follow, so an empty list
        // writes only 0 and reads back as an empty list.
        parcel.writeInt(backgroundList.size)
        backgroundList.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<BackgroundList> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): BackgroundList {
            val size = parcel.readInt()
            val list = ArrayList<BackgroundGroup?>(size)
            for (i in 0 until size) {
                list.add(parcel.readParcelable(BackgroundList::class.java.classLoader))
            }
            return BackgroundList(list as List<BackgroundGroup>)
        }

        override fun newArray(size: Int): Array<BackgroundList?> {
            return arrayOfNulls(size)
        }
    }
}
