package com.bralerix.data.model

import ad.NativeAd

/** A loaded native ad shown as a list row. */
data class NativeAdItem(val ad: NativeAd) : Item
