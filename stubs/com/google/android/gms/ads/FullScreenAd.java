// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): an ad network with no fill.
package com.google.android.gms.ads;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Shared body of the full-screen ads: only made when a test turned fill on; show runs the callbacks at once. */
public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback contentCallback;
    private OnPaidEventListener paidListener;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads: a "no fill" error on the main thread, or (fill on) the ad made by create. */
    protected static <T> void load(String adUnitId, AdLoadCallback<T> callback, java.util.function.Function<String, T> create) {
        boolean fill = MobileAds.testFill;
        MobileAds.post(() -> {
            if (fill) callback.onAdLoaded(create.apply(adUnitId));
            else callback.onAdFailedToLoad(MobileAds.noFill());
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    protected void present(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (contentCallback != null) contentCallback.onAdShowedFullScreenContent();
        if (paidListener != null) paidListener.onPaidEvent(new AdValue("USD", 1000));
        if (rewardListener != null) rewardListener.onUserEarnedReward(new RewardItem() {
            @Override
            public int getAmount() {
                return 1;
            }

            @Override
            public String getType() {
                return "reward";
            }
        });
        if (contentCallback != null) contentCallback.onAdDismissedFullScreenContent();
    }
}
