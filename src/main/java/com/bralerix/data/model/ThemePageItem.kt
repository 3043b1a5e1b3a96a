package com.bralerix.data.model

import com.bralerix.data.model.dataset.PageItem

/** A theme card of a theme list. */
data class ThemePageItem(val pageItem: PageItem) : Item
