package com.kk.valtara.config

/**
 * One ad id of a position as read from JSON; format and source may be missing there and are filled
 * from the position by ActionHelper.adConfigFromJson.
 */
data class AdId(
    val format: Int? = null,
    val value: String? = null,
    val priority: Int? = null,
    val source: String? = null
)
