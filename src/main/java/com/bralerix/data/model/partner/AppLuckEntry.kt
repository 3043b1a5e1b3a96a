package com.bralerix.data.model.partner

/** The partner entry of the home tabs: the page it opens and the icon that stands for it. */
class AppLuckEntry(val link: String? = null, val creative: AppLuckEntryCreative? = null)
