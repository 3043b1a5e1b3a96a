/*
 * Holds one wallpaper, with non-null defaults for its strings, content and state, and moves it
 * through a Parcel field by field. isLocked combines the remote lock with the local state. Lock
 * type 1 with unlockedType 0 is locked, and once unlockedType is set to 1 the same wallpaper is no
 * longer locked.
 */
package com.bralerix.data.model.wallpaper

import android.os.Parcel
import android.os.Parcelable

/**
 * A wallpaper: type 0 image, 1 live (video), 2 4D (parallax), 3 gravity. Internal wallpapers are
 * bundled with the app and have no content to fetch.
 */
data class Wallpaper(
    val key: String = "",
    val title: String = "",
    val thumbUrl: String = "",
    val content: WallpaperResContent = WallpaperResContent(),
    val type: Int = 0,
    val isInternalWallpaper: Boolean = false,
    val state: State = State(),
    val lock: Lock? = null,
    val reportResType: String = "",
    val author: Author? = null,
) : Parcelable {

    /**
     * Field order is the parcel format: createFromParcel reads the same ten values in the same
     * order, so any new field must be added in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeString(thumbUrl)
        parcel.writeParcelable(content, flags)
        parcel.writeInt(type)
        // The flag goes out as 1 or 0 and is read back as true for any nonzero value.
        parcel.writeInt(if (isInternalWallpaper) 1 else 0)
        parcel.writeParcelable(state, flags)
        parcel.writeParcelable(lock, flags)
        parcel.writeString(reportResType)
        parcel.writeParcelable(author, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Wallpaper> {
        override fun createFromParcel(parcel: Parcel): Wallpaper {
            // The nested parcelables need a class loader to be rebuilt, and the loader of
            // Wallpaper itself is used for all four of them.
            val loader = Wallpaper::class.java.classLoader
            // Null strings and a missing content or state fall back to the constructor defaults,
            // while lock and author may stay null.
            return Wallpaper(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readParcelable(loader) ?: WallpaperResContent(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readParcelable(loader) ?: State(),
                parcel.readParcelable(loader),
                parcel.readString() ?: "",
                parcel.readParcelable(loader),
            )
        }

        override fun newArray(size: Int): Array<Wallpaper?> = arrayOfNulls(size)
    }
}

/** Locked while its lock asks for an ad and it was not unlocked yet. */
fun isLocked(wallpaper: Wallpaper): Boolean =
    (wallpaper.lock?.type ?: 0) != 0 && wallpaper.state.unlockedType == 0
