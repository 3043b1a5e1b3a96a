package com.bralerix.data.model.dataset

/** The designer of a resource. */
class ResourceAuthor(
    val name: String? = null,
    val key: String? = null,
    val photoUrl: String? = null,
    val homeUrl: String? = null,
)
