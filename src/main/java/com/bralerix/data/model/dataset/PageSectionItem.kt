package com.bralerix.data.model.dataset

/** A section of a dataset page: the key that its items are fetched by, and its title. */
class PageSectionItem(key: String? = null, title: String? = null) : PageItem(key, title)
