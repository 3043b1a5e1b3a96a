package com.bralerix.data.model

import com.bralerix.data.model.wallpaper.Wallpaper

/** The "applied" card at the top of the wallpaper result list. */
data class ApplySucceedItem(val wallpaper: Wallpaper?) : Item
