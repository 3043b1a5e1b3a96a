/*
 * Shows an AdView banner as a NativeAd: attachTo moves the view into a caller's container and
 * reports its paid events through onPaidEvent, and destroy releases it.
 */
package ad.banner

import ad.NativeAd
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdView
import com.kk.valtara.config.AdUnit

/**
 * 横幅广告
 *
 * @property adView AdView
 */
internal class BannerAd(
    private val adView: AdView,
    oid: String,
    adUnit: AdUnit
) : NativeAd(oid, adUnit) {
    private var delegateOid: String? = null

    override fun setDelegateOid(delegateOid: String) {
        this.delegateOid = delegateOid
    }

    override fun destroy() {
        adView.destroy()
    }

    override fun attachTo(parent: ViewGroup) {
        parent.removeAllViews()
        // A view may have only one parent, so it is detached from any earlier container first.
        if (adView.parent != null) {
            (adView.parent as ViewGroup).removeView(adView)
        }
        adView.setOnPaidEventListener { adValue ->
            onPaidEvent(delegateOid, adValue)
        }
        parent.addView(adView)
        adView.visibility = View.VISIBLE
        parent.visibility = View.VISIBLE
    }
}
