package com.kk.valtara.config

/**
 * Ad format numbers of the config (the last digit; ids of 10 and above are MAX ids).
 */
class AdFormat private constructor() {
    companion object {
        const val APP_OPEN = 1
        const val INTERSTITIAL = 2
        const val REWARDED = 3
        const val NATIVE = 4
        const val BANNER = 5
        const val REWARDED_INTERSTITIAL = 6

        fun nameOf(format: Int): String = when (format) {
            APP_OPEN -> "app_open"
            INTERSTITIAL -> "interstitial"
            REWARDED -> "rewarded"
            NATIVE -> "native"
            BANNER -> "banner"
            REWARDED_INTERSTITIAL -> "rewarded_interstitial"
            else -> "unknown"
        }
    }
}
