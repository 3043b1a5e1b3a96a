package com.bralerix.data.model.partner

/** The icon of the partner entry. */
class AppLuckEntryCreative(val src: String? = null)
