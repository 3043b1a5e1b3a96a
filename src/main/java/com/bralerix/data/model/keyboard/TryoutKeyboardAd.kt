package com.bralerix.data.model.keyboard

import ad.NativeAd
import com.bralerix.data.model.Multiple

/** A native ad row of the try-out screen (view type 1). */
class TryoutKeyboardAd(val ad: NativeAd?) : Multiple {
    override fun getViewType(): Int = 1
}
