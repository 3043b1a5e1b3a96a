package com.kk.valtara.max.model

import com.applovin.mediation.MaxAd

/**
 * The revenue fields of one MAX ad, read once from the SDK's MaxAd.
 */
class MaxAdResult(
    val revenue: Double,
    val adUnitId: String?,
    val networkName: String?,
    val formatLabel: String?
) {
    companion object {
        fun parse(maxAd: MaxAd): MaxAdResult =
            MaxAdResult(maxAd.revenue, maxAd.adUnitId, maxAd.networkName, maxAd.format?.label)
    }
}
