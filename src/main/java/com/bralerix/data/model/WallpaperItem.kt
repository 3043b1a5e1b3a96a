/*
 * Equality requires the same runtime class, so an InternalWallpaperItem never equals a
 * WallpaperItem with the same wallpaper.
 */
package com.bralerix.data.model

import com.bralerix.data.model.wallpaper.Wallpaper

/** A wallpaper cell of a list. */
open class WallpaperItem(val wallpaper: Wallpaper) : Item {
    override fun equals(other: Any?): Boolean =
        other is WallpaperItem && other.javaClass == javaClass && other.wallpaper == wallpaper

    override fun hashCode(): Int = wallpaper.hashCode()
}

fun List<Wallpaper>.toItems(): List<Item> = map { WallpaperItem(it) }
