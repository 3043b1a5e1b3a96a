package com.bralerix.data.model.dataset

/** A dataset page: its sections. */
class PageData(val sections: List<PageSectionItem> = emptyList())

/** One section of a dataset section answer, with a slice of its items. */
class SectionData<T>(val key: String? = null, val title: String? = null, val items: List<T> = emptyList())

/**
 * A slice of a dataset section: the offset of the next slice (-1 at the end) and the section with
 * its items.
 */
class SectionPage<T>(val offset: Int = -1, val sections: List<SectionData<T>> = emptyList())

/** The answer of a resource request: the resource, or null when the key is unknown. */
class ResourceData<T>(val item: T? = null)
