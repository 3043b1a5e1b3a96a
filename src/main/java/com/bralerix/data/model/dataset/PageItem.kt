package com.bralerix.data.model.dataset

import com.bralerix.model.app.Item

/**
 * An entry of a dataset section: a keyboard theme with its key, title, thumbnail and package.
 */
open class PageItem(
    val key: String? = null,
    val title: String? = null,
    val thumbUrl: String? = null,
    val pkgName: String? = null,
) {
    /** The item that detail screens take ("key_item"). */
    fun toItem(): Item = Item().also {
        it.key = key
        it.pkgName = pkgName
        it.name = title
    }
}
