package com.bralerix.data.model.wallpaper

/** A titled section of wallpapers. */
class WallpaperSection(val key: String?, val title: String?, val items: List<Wallpaper>)

/** A page of wallpaper sections; offset is where the next page starts, -1 at the end. */
class WallpaperData(val offset: Int, val sections: List<WallpaperSection>)
