// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): an ad network with no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A plain FrameLayout that never fills (unless a test called MobileAds.setTestFill). */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener paidListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    public void loadAd(AdRequest request) {
        boolean fill = MobileAds.testFill;
        MobileAds.post(() -> {
            if (adListener == null) return;
            if (fill) {
                adListener.onAdLoaded();
                if (paidListener != null) paidListener.onPaidEvent(new AdValue("USD", 1000));
            } else {
                adListener.onAdFailedToLoad(MobileAds.noFill());
            }
        });
    }

    public void destroy() {
        adListener = null;
        paidListener = null;
    }
}
