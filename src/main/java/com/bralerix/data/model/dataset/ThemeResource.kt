package com.bralerix.data.model.dataset

import com.bralerix.data.model.wallpaper.Lock

/** A keyboard theme resource as the dataset API gives it. */
class ThemeResource(
    val key: String? = null,
    val title: String? = null,
    val pkgName: String? = null,
    val author: ResourceAuthor? = null,
    val themeContent: ResourceThemeContent? = null,
    val lock: Lock? = null,
)
