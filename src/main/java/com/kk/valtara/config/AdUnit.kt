package com.kk.valtara.config

/**
 * One ad unit to load: the SDK's unit id (value), its format (AdFormat), its priority within its
 * position and its source network ("AdMob" or "MAX").
 */
data class AdUnit(
    val format: Int,
    val value: String,
    val priority: Int,
    val source: String
)
