package com.kk.valtara.config

/**
 * The ad config read from JSON (snake_case keys): a version and the ad positions, each an oid
 * with a default format and groups of ad ids.
 */
data class AdConfig(
    val version: Int? = null,
    val adPositions: List<AdPosition?>? = null
) {
    data class AdPosition(
        val oid: String? = null,
        val format: Int? = null,
        val ads: List<List<AdId?>?>? = null
    )

    companion object {
        @JvmField
        val EMPTY = AdConfig(0, emptyList())
    }
}
