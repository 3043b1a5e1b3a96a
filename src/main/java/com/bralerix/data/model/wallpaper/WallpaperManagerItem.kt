package com.bralerix.data.model.wallpaper

import com.bralerix.data.model.Item

/** A saved wallpaper in "My downloads"; hasDelete shows its delete badge (edit mode). */
class WallpaperManagerItem(val wallpaper: Wallpaper, var hasDelete: Boolean = false) : Item

fun List<Wallpaper>.toManagerItems(): List<WallpaperManagerItem> = map { WallpaperManagerItem(it) }
