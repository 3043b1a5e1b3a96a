/*
 * Holds the media for one wallpaper resource (an image URL, a video URL, a physics-body set and a
 * parallax setup) and writes it to and reads it from a Parcel by hand. The reads in CREATOR must
 * follow the same field order as the writes in writeToParcel, or each value lands in the wrong
 * property.
 */
package com.bralerix.data.model.wallpaper

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.kk.parallax3d.model.Parallax
import com.tallatro.jbox2d.BoxElements

@Keep
data class WallpaperResContent(
    val imageUrl: String? = null,
    val videoUrl: String? = null,
    val gravityImage: BoxElements? = null,
    val parallax: Parallax? = null,
) : Parcelable {

    /**
     * Live when any non-image source is set, so an object with only imageUrl, or with every field
     * null, is not live.
     */
    fun isLive() = videoUrl != null || gravityImage != null || parallax != null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(videoUrl)
        parcel.writeParcelable(gravityImage, flags)
        parcel.writeParcelable(parallax, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WallpaperResContent> {
        override fun createFromParcel(parcel: Parcel): WallpaperResContent {
            return WallpaperResContent(parcel.readString(), parcel.readString(),
                parcel.readParcelable(WallpaperResContent::class.java.classLoader),
                parcel.readParcelable(WallpaperResContent::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<WallpaperResContent?> {
            return arrayOfNulls(size)
        }
    }
}
