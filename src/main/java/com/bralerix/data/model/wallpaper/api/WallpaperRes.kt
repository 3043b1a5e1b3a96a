/*
 * Turns nullable dataset API wallpaper records into Wallpaper models. Null strings become empty
 * and missing content becomes an empty WallpaperResContent. Each section of a page keeps its key,
 * title and item order.
 */
package com.bralerix.data.model.wallpaper.api

import com.bralerix.data.model.dataset.SectionPage
import com.bralerix.data.model.wallpaper.Author
import com.bralerix.data.model.wallpaper.Lock
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperData
import com.bralerix.data.model.wallpaper.WallpaperResContent
import com.bralerix.data.model.wallpaper.WallpaperSection

/** A wallpaper resource as the dataset API gives it. */
class WallpaperRes(
    val key: String? = null,
    val title: String? = null,
    val thumbUrl: String? = null,
    val type: Int = 0,
    val author: Author? = null,
    val lock: Lock? = null,
    val reportResType: String? = null,
    val content: WallpaperResContent? = null,
)

/**
 * State and isInternalWallpaper are left at their defaults, so every converted wallpaper starts as
 * not unlocked and not internal.
 */
fun WallpaperRes.toWallpaper(): Wallpaper = Wallpaper(
    key = key.orEmpty(),
    title = title.orEmpty(),
    thumbUrl = thumbUrl.orEmpty(),
    content = content ?: WallpaperResContent(),
    type = type,
    lock = lock,
    reportResType = reportResType.orEmpty(),
    author = author,
)

/**
 * The page offset passes through unchanged, so callers can page on from it.
 */
fun SectionPage<WallpaperRes>.toWallpaperData(): WallpaperData =
    WallpaperData(offset, sections.map { s -> WallpaperSection(s.key, s.title, s.items.map { it.toWallpaper() }) })
