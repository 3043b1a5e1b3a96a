package com.bralerix.data.model

import com.bralerix.data.model.wallpaper.Wallpaper

/** A wallpaper bundled with the app; it has its own cell layout. */
class InternalWallpaperItem(wallpaper: Wallpaper) : WallpaperItem(wallpaper)
