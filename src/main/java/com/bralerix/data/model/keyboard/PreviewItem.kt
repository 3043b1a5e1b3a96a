package com.bralerix.data.model.keyboard

import com.bralerix.data.model.Item

/** The live keyboard preview row at the top of a theme list. */
data class PreviewItem(val packageName: String) : Item
