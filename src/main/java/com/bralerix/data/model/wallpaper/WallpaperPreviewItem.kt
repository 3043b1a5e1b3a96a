package com.bralerix.data.model.wallpaper

import com.bralerix.data.model.Item

/** The preview row at the top of the older wallpaper detail list. */
data class WallpaperPreviewItem(val wallpaper: Wallpaper) : Item
